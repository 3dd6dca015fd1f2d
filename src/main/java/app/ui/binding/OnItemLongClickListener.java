package app.ui.binding;

import android.view.View;

/**
 * Told when a list item's view is long-pressed, with the item shown there; true when it took the
 * press.
 */
public interface OnItemLongClickListener<T> {
    boolean onItemLongClick(View v, T item);
}
