package app.ui.binding;

import android.view.View;

/**
 * Told when a list item's view is clicked, with the item shown there.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View v, T item);
}
