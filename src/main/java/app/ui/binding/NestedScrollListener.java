package app.ui.binding;

import android.view.View;

/**
 * Passes a nested scroll from originalTarget on, along with a consumed array.
 */
public interface NestedScrollListener extends NestedScrollParent {
    void notifyNestedScroll(@NonNull View originalTarget, int dxConsumed, int dyConsumed,
                            int dxUnconsumed, int dyUnconsumed, int type,
                            @NonNull int[] consumed);
}
