/*
 * Animates a TextView's scale between two scenes of an androidx transition. Both capture hooks
 * store the view's horizontal scale under SCALE_KEY. createAnimator compares the start and end
 * values and returns a ValueAnimator that applies each frame's value to both axes.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

/**
 * 文本缩放过渡
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TextScaleTransition extends Transition {

    public static final String SCALE_KEY = "android:textscale:scale";

    private void captureScale(@NonNull TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Views other than TextViews record nothing, and createAnimator skips them as well.
        if (view instanceof TextView) {
            final TextView textview = (TextView) view;
            transitionValues.values.put(SCALE_KEY, textview.getScaleX());
        }
    }

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    @Override
    public Animator createAnimator(@NonNull ViewGroup sceneRoot,
                                   @Nullable TransitionValues startValues,
                                   @Nullable TransitionValues endValues) {
        // Returning null tells the transition framework there is nothing to animate for this view,
        // for example when the view exists in only one of the two scenes.
        if (startValues == null || endValues == null
                || !(startValues.view instanceof TextView)
                || !(endValues.view instanceof TextView)) {
            return null;
        }
        final TextView textView = (TextView) endValues.view;
        Map<String, Object> start = startValues.values;
        Map<String, Object> end = endValues.values;
        // A missing value defaults to 1, the unscaled size; an absent start with an end of 1.5
        // animates from 1 to 1.5.
        float startSize = start.get(SCALE_KEY) != null ? (float) start.get(SCALE_KEY) : 1f;
        float endSize = end.get(SCALE_KEY) != null ? (float) end.get(SCALE_KEY) : 1f;
        if (startSize == endSize) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Only scaleX was captured, so scaleY is driven to the same value and the text
                // ends uniformly scaled even if its axes differed at the start.
                textView.setScaleX(value);
                textView.setScaleY(value);
            }
        });
        return animator;
    }
}
