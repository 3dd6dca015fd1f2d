/*
 * A static hook with no instances; bind accepts any activity and returns without touching it.
 */
package app.ui.binding;

import android.app.Activity;

/**
 * The view binding hook BaseDialogActivity calls in onCreate. No screen in the tree declares views
 * to bind through it, so it binds nothing.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static void bind(Activity activity) {
    }
}
