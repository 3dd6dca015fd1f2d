/*
 * Declares only abstract operations, with no state or default behavior, for a swipeable view in a
 * CoordinatorLayout: reading and writing start and end margins, measuring the view and parent,
 * mapping offsets to fractions, and deciding settle, dismiss and fling outcomes. Each subclass
 * must supply all of them.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SwipeDismissHelper {
    public abstract int getMarginStart(@NonNull ViewGroup.MarginLayoutParams layoutParams);

    public abstract void setMargins(@NonNull ViewGroup.MarginLayoutParams layoutParams, int start, int end);

    public abstract boolean canSwipeView(@NonNull View view);

    public abstract int getViewWidth();

    public abstract boolean shouldDismiss(float value);

    /**
     * Generic over the view type, so callers can pass any View subclass without casting.
     */
    public abstract <V extends View> int getViewOffset(@NonNull V view);

    public abstract int getViewHeight();

    public abstract int getParentWidth(@NonNull CoordinatorLayout parent);

    public abstract float toFraction(int value);

    public abstract int getDefaultOffset();

    public abstract boolean shouldSettle(@NonNull View view, float velocity);

    public abstract int getMinOffset();

    public abstract int getOffsetRange();

    public abstract boolean isFlingVelocity(float velocityX, float velocityY);

    public abstract void setMarginStart(@NonNull ViewGroup.MarginLayoutParams layoutParams, int margin);

    public abstract int getMarginEnd(@NonNull ViewGroup.MarginLayoutParams layoutParams);
}
