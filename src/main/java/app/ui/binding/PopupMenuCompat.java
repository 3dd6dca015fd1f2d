package app.ui.binding;

import androidx.annotation.RequiresApi;

import androidx.annotation.DoNotInline;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.PopupMenu;

public final class PopupMenuCompat {
    /**
     * Returns the drag-to-open touch listener of the given {@link PopupMenu}.
     *
     * @param popupMenu the PopupMenu. Actually of type
     *            {@link android.widget.PopupMenu PopupMenu}.
     */
    @Nullable
    public static View.OnTouchListener getDragListener(@NonNull Object popupMenu) {
        // The argument is typed Object. Anything other than a PopupMenu throws ClassCastException
        // here.
        return PopupMenuApi19.getDragListener((PopupMenu) popupMenu);
    }

    /**
     * getDragToOpenListener requires API 19.
     */
    @RequiresApi(19)
    public static class PopupMenuApi19 {
        @DoNotInline
        public static View.OnTouchListener getDragListener(PopupMenu popupMenu) {
            return popupMenu.getDragToOpenListener();
        }
    }
}
