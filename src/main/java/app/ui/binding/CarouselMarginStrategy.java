/*
 * For a carousel child, finds the container size and the child's total margin along the scroll
 * axis. It passes them, together with an Arrangement built from them, to a Material carousel
 * helper that returns the layout info.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselMarginStrategy extends CarouselStrategy {

    @Override
    @NonNull
    public com.google.android.material.carousel.u16f1u16f1u16f2 createLayoutInfo(@NonNull Carousel carousel, @NonNull View child) {
        float margin;
        float size;
        // The cast requires the child's layout params to be RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (carousel.isHorizontal()) {
            size = carousel.getContainerWidth();
            margin = lp.leftMargin + lp.rightMargin;
        } else {
            size = carousel.getContainerHeight();
            margin = lp.topMargin + lp.bottomMargin;
        }
        // Math.min keeps the item size at the container size for non-negative margins: a width of
        // 1080 with margins of 16 and 16 gives min(1112, 1080) = 1080.
        Arrangement keylineState =
                new Arrangement(
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        Math.min(size + margin, size),
                        1,
                        size);
        return com.google.android.material.carousel.u16f1u16f1u16f1.ᛱᛱᛵ(child.getContext(), margin, size, keylineState);
    }
}
