/*
 * Interface for a keyframe list whose emptiness callers check before animating.
 */
package app.ui.binding;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframed value; empty when there is nothing to animate.
 */
public interface Animation<V, O> {
    List<Keyframe<V>> getValues();

    boolean isEmpty();
}
