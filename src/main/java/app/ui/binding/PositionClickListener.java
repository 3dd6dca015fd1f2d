/*
 * Captures a fixed position when the listener is created, so a view bound to a new position needs
 * a new listener to report it.
 */
package app.ui.binding;

import android.view.View;

/**
 * Forwards a click to the callback together with the bound position.
 */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Final, so it never changes after construction.
     */
    public final int         position;
    public final ItemClickCallback callback;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
