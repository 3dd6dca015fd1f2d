/*
 * Contract pairing a duration with an interpolation of normalized time.
 */
package app.ui.binding;

public interface Easing {
    public float getDuration();
    public float getInterpolation(float normalizedTime);
}
