/*
 * Keyframe animation over Integer values. getCurrentValue passes the current keyframe and its
 * interpolated progress into evaluate. evaluate prefers a non-null value-callback result and
 * otherwise interpolates between the keyframe's start and end ints. getValue boxes that int.
 */
package app.ui.binding;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getCurrentValue() {
        return evaluate(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    public int evaluate(Keyframe<Integer> keyframe, float keyframeProgress) {
        Integer result;
        // Both ends are required even when a callback supplies the value, because they are passed
        // to that callback as arguments.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A callback that returns null falls through to the default interpolation instead of being
        // used as the value.
        if (this.valueCallback != null && (result = (Integer) this.valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), getOverallProgress())) != null) {
            return result.intValue();
        }
        // With start 10, end 20 and progress 0.25 the result lies a quarter of the way along, near
        // 12; the exact rounding comes from MathUtils.lerp.
        return MathUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return Integer.valueOf(evaluate(keyframe, keyframeProgress));
    }
}
