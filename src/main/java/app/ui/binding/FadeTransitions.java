/*
 * Supplies four shared, stateless fade strategies that turn a progress value t and a range into a
 * pair of 0 to 255 alphas, and forMode picks one by mode number and by whether the element is the
 * first. Only crossFadeMid uses threshold; the others ignore it.
 */
package app.ui.binding;

@RequiresApi(21)
public class FadeTransitions {
    public static final FadeStrategy fadeIn = new FadeStrategy() {
        @Override // app.ui.binding.FadeStrategy
        public FadeAlpha apply(float t, float range, float range2, float threshold) {
            // The first alpha stays at 255 while the second is interpolated from 0 to 255 over
            // range to range2.
            return FadeAlpha.ofFirst(255, Interpolation.interpolate(0, 255, range, range2, t));
        }
    };
    public static final FadeStrategy fadeOut = new FadeStrategy() {
        @Override // app.ui.binding.FadeStrategy
        public FadeAlpha apply(float t, float range, float range2, float threshold) {
            return FadeAlpha.ofSecond(Interpolation.interpolate(255, 0, range, range2, t), 255);
        }
    };
    public static final FadeStrategy crossFade = new FadeStrategy() {
        @Override // app.ui.binding.FadeStrategy
        public FadeAlpha apply(float t, float range, float range2, float threshold) {
            // Both alphas change across the same range, the outgoing one from 255 to 0 and the
            // incoming one from 0 to 255.
            int out = Interpolation.interpolate(255, 0, range, range2, t);
            int in = Interpolation.interpolate(0, 255, range, range2, t);
            return FadeAlpha.ofSecond(out, in);
        }
    };
    public static final FadeStrategy crossFadeMid = new FadeStrategy() {
        @Override // app.ui.binding.FadeStrategy
        public FadeAlpha apply(float t, float range, float range2, float threshold) {
            // split point between fading out and fading in
            float mid = ((range2 - range) * threshold) + range;
            // Example: range 0, range2 100 and threshold 0.5 give mid 50, so the out alpha is
            // interpolated over 0 to 50 and the in alpha over 50 to 100.
            int out = Interpolation.interpolate(255, 0, range, mid, t);
            int in = Interpolation.interpolate(0, 255, mid, range2, t);
            return FadeAlpha.ofSecond(out, in);
        }
    };

    public FadeTransitions() {
    }

    public static FadeStrategy forMode(int mode, boolean isFirst) {
        // Modes 0 and 1 swap fadeIn and fadeOut depending on isFirst; modes 2 and 3 return the
        // same strategy for both; anything else throws.
        switch (mode) {
            case 0:
                return isFirst ? fadeIn : fadeOut;
            case 1:
                return isFirst ? fadeOut : fadeIn;
            case 2:
                return crossFade;
            case 3:
                return crossFadeMid;
            default:
                throw new IllegalArgumentException("Invalid fade mode: " + mode);
        }
    }
}
