/*
 * Parses a flat JSON array of numbers into a GradientColor. The first stopCount*4 numbers are
 * groups of position, red, green and blue, each in 0..1, and any numbers after them are position
 * and opacity pairs. parse reads all the numbers, builds the positions and opaque colors, then
 * calls applyAlphaStops, which uses interpolateAlpha to rewrite each color's alpha from the
 * opacity pairs. A stopCount of -1 is replaced on the first parse by the array size divided by 4,
 * and that value is kept for later calls.
 */
package app.ui.binding;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser
implements ValueParser<GradientColor> {
    public int stopCount;

    public GradientColorParser(int n) {
        this.stopCount = n;
    }

    public final void applyAlphaStops(GradientColor gradientColor, List<Float> list) {
        int n = this.stopCount * 4;
        if (list.size() <= n) {
            return;
        }
        // Counts the trailing opacity pairs, e.g. 12 numbers with stopCount 2 gives n=8 and two
        // pairs at indexes 8 to 11.
        int n2 = (list.size() - n) / 2;
        double[] arrd = new double[n2];
        double[] arrd2 = new double[n2];
        int n3 = 0;
        for (int i = n; i < list.size(); ++i) {
            // The offset is a multiple of 4, so even absolute indexes hold positions and odd ones
            // hold opacities; n3 advances only after a full pair.
            if (i % 2 == 0) {
                arrd[n3] = list.get(i).floatValue();
            } else {
                arrd2[n3] = list.get(i).floatValue();
                ++n3;
            }
        }
        for (int i = 0; i < gradientColor.getSize(); ++i) {
            int color = gradientColor.getColors()[i];
            int alpha = this.interpolateAlpha(gradientColor.getPositions()[i], arrd, arrd2);
            gradientColor.getColors()[i] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        }
    }

    @Range(from=0L, to=255L)
    public final int interpolateAlpha(double d, double[] arrd, double[] arrd2) {
        int n = 1;
        double d2 = 0.0;
        // Scans the opacity positions from the second one, and the first that is at or past d
        // brackets d with its predecessor; e.g. positions 0 and 1 with opacities 0.2 and 1.0 at
        // d=0.5 give t=0.5, a lerp of 0.6 and alpha 153. If d lies past every position, or there
        // is a single pair, the last opacity is used.
        do {
            if (n < arrd.length) {
                double d3 = arrd[n - 1];
                d2 = arrd[n];
                if (d2 >= d) {
                    double t = (d - d3) / (d2 - d3);
                    // Equal bracketing positions give 0/0 (NaN) or an infinity, and clamping maps
                    // these and any d before the first position onto the interval ends.
                    t = Double.isNaN(t) ? 0.0 : Math.max(0.0, Math.min(1.0, t));
                    d2 = MathUtils.lerp(arrd2[n - 1], arrd2[n], t);
                    break;
                }
            } else {
                d2 = arrd2[arrd2.length - 1];
                break;
            }
            ++n;
        } while (true);
        return (int)(d2 * 255.0);
    }

    @Override
    public GradientColor parse(JsonReader reader, float f) throws IOException {
        List<Float> arrayList = new ArrayList<>();
        boolean bl = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (bl) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            arrayList.add((float)reader.nextDouble());
        }
        if (bl) {
            reader.endArray();
        }
        // Infers the stop count from the first array parsed, ignoring any remainder, e.g. 10
        // numbers gives 2.
        if (this.stopCount == -1) {
            this.stopCount = arrayList.size() / 4;
        }
        int n = this.stopCount;
        float[] positions = new float[n];
        int[] arrn = new int[n];
        int n2 = 0;
        int n3 = 0;
        for (int i = 0; i < this.stopCount * 4; ++i) {
            int n4 = i / 4;
            double d = arrayList.get(i).floatValue();
            int n5 = i % 4;
            if (n5 != 0) {
                if (n5 != 1) {
                    if (n5 != 2) {
                        if (n5 == 3) {
                            // Blue arrives last in each group, so the color is built here from the
                            // red and green held in n2 and n3, fully opaque until applyAlphaStops
                            // runs.
                            arrn[n4] = Color.argb(255, n2, n3, (int)(d * 255.0));
                        }
                    } else {
                        n3 = (int)(d * 255.0);
                    }
                } else {
                    n2 = (int)(d * 255.0);
                }
            } else {
                positions[n4] = (float)d;
            }
        }
        GradientColor gradientColor = new GradientColor(positions, arrn);
        this.applyAlphaStops(gradientColor, arrayList);
        return gradientColor;
    }
}
