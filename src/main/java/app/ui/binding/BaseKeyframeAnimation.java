/*
 * Base for animations backed by a list of Lottie keyframes; the single-value constructor wraps one
 * value in an immutable one-keyframe list.
 */
package app.ui.binding;

import com.airbnb.lottie.value.Keyframe;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseKeyframeAnimation<V, O> implements Animation<V, O> {

    public final List<Keyframe<V>> values;

    public BaseKeyframeAnimation(List<Keyframe<V>> values) {
        this.values = values;
    }

    public BaseKeyframeAnimation(V values) {
        this(Collections.singletonList(new Keyframe<>(values)));
    }

    @Override
    public List<Keyframe<V>> getValues() {
        return values;
    }

    @Override
    public boolean isEmpty() {
        // True when there is nothing to animate: no keyframes, or one keyframe that is static.
        return values.isEmpty() || (values.size() == 1 && values.get(0).isStatic());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        if (!values.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(values.toArray()));
        }
        return sb.toString();
    }
}
