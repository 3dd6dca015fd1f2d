/*
 * Cancels a showing dialog when a touch-down lands outside its window's decor view.
 */
package tw;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

/** Outside-touch handling for BaseFragmentDialog: a touch down outside the dialog's content cancels it. */
public class OutsideTouchHelper {
    public void handleTouch(MotionEvent ev, Dialog dialog) {
        View decor = dialog.getWindow() == null ? null : dialog.getWindow().getDecorView();
        if (decor == null) return;
        int x = (int) ev.getX(), y = (int) ev.getY();
        // Coordinates are read as relative to the decor view, so outside means below 0, or at or
        // past its width or height.
        boolean outside = x < 0 || y < 0 || x >= decor.getWidth() || y >= decor.getHeight();
        if (outside && ev.getActionMasked() == MotionEvent.ACTION_DOWN && dialog.isShowing()) dialog.cancel();
    }
}
