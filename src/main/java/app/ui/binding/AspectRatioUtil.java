package app.ui.binding;

import android.util.Rational;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.internal.utils.SizeUtil;
import androidx.core.util.Preconditions;

import java.util.Comparator;

/**
 * Util class which contains methods related to camera's aspect ratio.
 */
@RequiresApi(21)
public final class AspectRatioUtil {
    public static final int ALIGNMENT = 16;

    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);

    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    /**
     * Check whether the size matches the target aspect ratio.
     * <p>
     * This method will check if the size's ratio equals the {@code targetRatio}, or, when its
     * resolution is not less than the {@link SizeUtil#RESOLUTION_VGA}, whether it can match it by cropping.
     *
     * @param size   The size to be checked.
     * @param targetRatio The target aspect ratio.
     * @return {@code true} if this size matches the target aspect ratio.
     */
    public static boolean matchesRatio(@NonNull Size size, @Nullable Rational targetRatio) {
        if (targetRatio == null) {
            return false;
        }

        boolean isMatch = false;

        // Rational reduces to lowest terms, so 1920x1080 becomes 16:9 and matches exactly.
        Rational actualTargetRatio = new Rational(size.getWidth(), size.getHeight());
        if (targetRatio.equals(actualTargetRatio)) {
            isMatch = true;
        } else if (SizeUtil.getArea(size) >= SizeUtil.getArea(SizeUtil.RESOLUTION_VGA)) {
            isMatch = fitsRatio(size, targetRatio);
        }

        return isMatch;
    }

    /**
     * Check whether the size matches the aspect ratio.
     * <p>
     * One dimension should be multiple of {@link #ALIGNMENT} and another dimension is around a
     * multiple of {@link #ALIGNMENT} within a certain error.
     *
     * @param size  The size to be checked.
     * @param ratio The aspect ratio required.
     * @return {@code true} if this size can match the aspect ratio by cropping.
     */
    public static boolean fitsRatio(@NonNull Size size, @NonNull Rational ratio) {
        int width = size.getWidth();
        int height = size.getHeight();
        // Swapped ratio for the checks that scale width to compare against height.
        Rational inverted = new Rational(ratio.getDenominator(), ratio.getNumerator());

        // With both sides aligned, one side may shrink by one ALIGNMENT step. For 1920x1088 at
        // 16:9, 1072 * 16 / 9 ≈ 1905.8 lies inside (1904, 1936), so it fits.
        if ((width % ALIGNMENT) == 0 && (height % ALIGNMENT) == 0) {
            return isNearRatio(Math.max(0, height - ALIGNMENT), width, ratio)
                    || isNearRatio(Math.max(0, width - ALIGNMENT), height, inverted);
        }

        // Only an aligned side can serve as m; for 640x362 at 16:9, 362 * 16 / 9 ≈ 643.6 lies
        // within (624, 656).
        if ((width % ALIGNMENT) == 0) {
            return isNearRatio(height, width, ratio);
        }

        if ((height % ALIGNMENT) == 0) {
            return isNearRatio(width, height, inverted);
        }

        return false;
    }

    /**
     * Check whether target number times ratio lies within {@link #ALIGNMENT} of {@code m}.
     *
     * @param value The target number.
     * @param m     A multiple of {@link #ALIGNMENT}
     * @param ratio The ratio to be applied.
     * @return {@code true} if target number times ratio is greater than {@code m - ALIGNMENT}
     * (at least 0) and less than {@code m + ALIGNMENT}.
     */
    public static boolean isNearRatio(int value, int m, Rational ratio) {
        // Rejects an m that is not a multiple of ALIGNMENT.
        Preconditions.checkArgument((m % ALIGNMENT) == 0);
        double target = (double) (value * ratio.getNumerator()) / ratio.getDenominator();
        // Both bounds are exclusive, and the lower one never drops below 0.
        return target > Math.max(0, m - ALIGNMENT) && target < (m + ALIGNMENT);
    }

    /**
     * Compares the distances between two ratios and a target ratio.
     */
    @RequiresApi(21)
    public static final class RatioDistanceComparator implements Comparator<Rational> {

        public Rational target;

        public RatioDistanceComparator(@NonNull Rational targetRatio) {
            target = targetRatio;
        }

        @Override
        public int compare(Rational ratio1, Rational ratio2) {

            if (ratio1.equals(ratio2)) {
                return 0;
            }

            float distance1 = ratio1.floatValue() - target.floatValue();
            float distance2 = ratio2.floatValue() - target.floatValue();

            // The nearer ratio sorts first; two different ratios equally distant from the target
            // compare as 0.
            return (int) Math.signum(Math.abs(distance1) - Math.abs(distance2));
        }
    }
}
