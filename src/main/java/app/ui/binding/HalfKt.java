/*
 * Static helpers that turn short, float, double and String values into android.util.Half. Each
 * needs API 26 and checks with Kotlin intrinsics that the result is non-null before returning it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.util.Half;

@SuppressLint({"ClassVerificationFailure"})
public final class HalfKt {
    @NonNull
    @RequiresApi(26)
    public static final Half shortToHalf(short s) {
        // Half.valueOf(short) reads the short as raw half-precision bits, not as a number. For
        // example, 0x3C00 yields 1.0.
        Half half = Half.valueOf(s);
        Intrinsics.checkNotNullExpressionValue(half, "valueOf(this)");
        return half;
    }

    @NonNull
    @RequiresApi(26)
    public static final Half floatToHalf(float f) {
        Half half = Half.valueOf(f);
        Intrinsics.checkNotNullExpressionValue(half, "valueOf(this)");
        return half;
    }

    @NonNull
    @RequiresApi(26)
    public static final Half doubleToHalf(double d) {
        // The double is first narrowed to float, then rounded again to half precision.
        Half half = Half.valueOf((float) d);
        Intrinsics.checkNotNullExpressionValue(half, "valueOf(this)");
        return half;
    }

    @NonNull
    @RequiresApi(26)
    public static final Half stringToHalf(@NonNull String str) {
        // A null string throws here before any parsing.
        Intrinsics.checkNotNullParameter(str, "<this>");
        Half half = Half.valueOf(str);
        Intrinsics.checkNotNullExpressionValue(half, "valueOf(this)");
        return half;
    }
}
