/*
 * Extends the AndroidX nested-scrolling parent contract with one more method, which receives
 * consumed and unconsumed scroll distances from an original target view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;

import android.view.View;

public interface NestedScrollListener extends NestedScrollingParent2 {
    void notifyNestedScroll(@NonNull View originalTarget, int dxConsumed, int dyConsumed,
                            int dxUnconsumed, int dyUnconsumed, int type,
                            @NonNull int[] consumed);
}
