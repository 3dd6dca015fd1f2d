package app.ui.binding;

import android.view.View;

/**
 * Told when a view inside a list item is clicked, with the item shown there.
 */
public interface OnItemChildClickListener<T> {
    void onItemChildClick(View v, T item);
}
