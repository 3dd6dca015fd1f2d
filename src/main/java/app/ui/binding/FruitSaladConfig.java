/*
 * Builds a color scheme from a source color in the HCT color space. The first two palettes are
 * shifted 50 degrees back in hue with chroma 48 and 36. The last three keep the source hue with
 * chroma 36, 10 and 16.
 */
package app.ui.binding;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FruitSaladConfig extends DynamicScheme {

    public FruitSaladConfig(Hct cohort,
                            boolean active,
                            double usageWeighting) {
        // `sanitizeDegreesDouble` wraps the shifted hue into range, so a source hue of 30 gives
        // 340.
        super(cohort, Variant.FRUIT_SALAD, active, usageWeighting,
              TonalPalette.fromHueAndChroma(MathUtils.sanitizeDegreesDouble(cohort.getHue() - 50), 48),
              TonalPalette.fromHueAndChroma(MathUtils.sanitizeDegreesDouble(cohort.getHue() - 50), 36),
              TonalPalette.fromHueAndChroma(cohort.getHue(), 36),
              TonalPalette.fromHueAndChroma(cohort.getHue(), 10),
              TonalPalette.fromHueAndChroma(cohort.getHue(), 16));
    }
}
