package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

@SourceDebugExtension({"SMAP\nDisplayUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DisplayUtils.kt\ncom/ixlatro/base/base/utilExt/DisplayUtilsKt\n*L\n1#1,96:1\n27#1:97\n29#1:98\n31#1:99\n33#1:100\n35#1:101\n37#1:102\n39#1:103\n27#1:104\n29#1:105\n31#1:106\n33#1:107\n35#1:108\n37#1:109\n39#1:110\n35#1:111\n*S KotlinDebug\n*F\n+ 1 DisplayUtils.kt\ncom/ixlatro/base/base/utilExt/DisplayUtilsKt\n*L\n44#1:97\n46#1:98\n47#1:99\n48#1:100\n49#1:101\n50#1:102\n51#1:103\n53#1:104\n55#1:105\n56#1:106\n57#1:107\n58#1:108\n59#1:109\n60#1:110\n69#1:111\n*E\n"})
public final class DisplayUtilsKt {
    // Each helper rejects a null receiver through a parameter check before touching resources.
    public static final int contextDimenPx(@NonNull Context $this$contextDimenPx, int resId) {
        Intrinsics.checkNotNullParameter($this$contextDimenPx, "<this>");
        return $this$contextDimenPx.getResources().getDimensionPixelSize(resId);
    }

    public static final int viewDimenPx(@NonNull View $this$viewDimenPx, int resId) {
        Intrinsics.checkNotNullParameter($this$viewDimenPx, "<this>");
        Context $this$resources$iv = $this$viewDimenPx.getContext();
        Intrinsics.checkNotNullExpressionValue($this$resources$iv, "getContext(...)");
        return $this$resources$iv.getResources().getDimensionPixelSize(resId);
    }

    public static final int fragmentDimenPx(@NonNull Fragment $this$fragmentDimenPx, int resId) {
        Intrinsics.checkNotNullParameter($this$fragmentDimenPx, "<this>");
        Context it = $this$fragmentDimenPx.getActivity();
        // Returns 0 when the fragment is not attached to an activity. The same rule applies to
        // every Fragment overload below.
        return it != null ? it.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static final int dpToPx(@NonNull Context $this$dpToPx, float value) {
        Intrinsics.checkNotNullParameter($this$dpToPx, "<this>");
        // The result is truncated toward zero, not rounded. At density 2.625, 10dp gives 26px.
        return (int) ($this$dpToPx.getResources().getDisplayMetrics().density * value);
    }

    public static final int dpToPx(@NonNull Context $this$dpToPx, int value) {
        Intrinsics.checkNotNullParameter($this$dpToPx, "<this>");
        return (int) (value * $this$dpToPx.getResources().getDisplayMetrics().density);
    }

    public static final int viewDpToPx(@NonNull View $this$viewDpToPx, float value) {
        Intrinsics.checkNotNullParameter($this$viewDpToPx, "<this>");
        Context $this$resources$iv = $this$viewDpToPx.getContext();
        Intrinsics.checkNotNullExpressionValue($this$resources$iv, "getContext(...)");
        return (int) ($this$resources$iv.getResources().getDisplayMetrics().density * value);
    }

    public static final int viewDpToPx(@NonNull View $this$viewDpToPx, int value) {
        Intrinsics.checkNotNullParameter($this$viewDpToPx, "<this>");
        Context $this$resources$iv = $this$viewDpToPx.getContext();
        Intrinsics.checkNotNullExpressionValue($this$resources$iv, "getContext(...)");
        return (int) (value * $this$resources$iv.getResources().getDisplayMetrics().density);
    }

    public static final int fragmentDpToPx(@NonNull Fragment $this$fragmentDpToPx, float value) {
        Intrinsics.checkNotNullParameter($this$fragmentDpToPx, "<this>");
        Context it = $this$fragmentDpToPx.getActivity();
        return it != null ? (int) (value * it.getResources().getDisplayMetrics().density) : 0;
    }

    public static final int fragmentDpToPx(@NonNull Fragment $this$fragmentDpToPx, int value) {
        Intrinsics.checkNotNullParameter($this$fragmentDpToPx, "<this>");
        Context it = $this$fragmentDpToPx.getActivity();
        return it != null ? (int) (value * it.getResources().getDisplayMetrics().density) : 0;
    }

    // Physical pixels per dp for the given context.
    public static final float getDensity(@NonNull Context $this$density) {
        Intrinsics.checkNotNullParameter($this$density, "<this>");
        return $this$density.getResources().getDisplayMetrics().density;
    }

    public static final int getScreenHeight(@NonNull Context $this$screenHeight) {
        Intrinsics.checkNotNullParameter($this$screenHeight, "<this>");
        // The values come from current display metrics, so they follow orientation.
        return $this$screenHeight.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenHeight(@NonNull View $this$screenHeight) {
        Intrinsics.checkNotNullParameter($this$screenHeight, "<this>");
        return $this$screenHeight.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenHeight(@NonNull Fragment $this$screenHeight) {
        Intrinsics.checkNotNullParameter($this$screenHeight, "<this>");
        return $this$screenHeight.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenWidth(@NonNull Context $this$screenWidth) {
        Intrinsics.checkNotNullParameter($this$screenWidth, "<this>");
        return $this$screenWidth.getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenWidth(@NonNull View $this$screenWidth) {
        Intrinsics.checkNotNullParameter($this$screenWidth, "<this>");
        return $this$screenWidth.getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenWidth(@NonNull Fragment $this$screenWidth) {
        Intrinsics.checkNotNullParameter($this$screenWidth, "<this>");
        return $this$screenWidth.getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getStatusBarHeight(@NonNull Context $this$getStatusBarHeight, @NonNull Context context) {
        int result;
        Intrinsics.checkNotNullParameter($this$getStatusBarHeight, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Looks up the system status_bar_height dimension by name. An id of 0 means it was not
        // found.
        int id = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (0 < id) {
            result = context.getApplicationContext().getResources().getDimensionPixelSize(id);
        } else {
            result = (int) (50 * $this$getStatusBarHeight.getResources().getDisplayMetrics().density);
        }
        return result;
    }

    public static final float pxToDp(@NonNull Context $this$pxToDp, int px) {
        Intrinsics.checkNotNullParameter($this$pxToDp, "<this>");
        // At density 2.0, 30px gives 15.0dp.
        return px / $this$pxToDp.getResources().getDisplayMetrics().density;
    }

    public static final float pxToDp(@NonNull View $this$pxToDp, int px) {
        Intrinsics.checkNotNullParameter($this$pxToDp, "<this>");
        Context $this$resources$iv = $this$pxToDp.getContext();
        Intrinsics.checkNotNullExpressionValue($this$resources$iv, "getContext(...)");
        return px / $this$resources$iv.getResources().getDisplayMetrics().density;
    }

    public static final float pxToDp(@NonNull Fragment $this$pxToDp, int px) {
        Intrinsics.checkNotNullParameter($this$pxToDp, "<this>");
        Context it = $this$pxToDp.getActivity();
        // Returns 0.0f when the fragment is detached.
        return it != null ? px / it.getResources().getDisplayMetrics().density : 0.0f;
    }

    public static final float pxToSp(@NonNull Context $this$pxToSp, int px) {
        Intrinsics.checkNotNullParameter($this$pxToSp, "<this>");
        // Uses scaledDensity, so the result reflects the user's font scale.
        return px / $this$pxToSp.getResources().getDisplayMetrics().scaledDensity;
    }

    public static final float pxToSp(@NonNull View $this$pxToSp, int px) {
        Intrinsics.checkNotNullParameter($this$pxToSp, "<this>");
        Context $this$resources$iv = $this$pxToSp.getContext();
        Intrinsics.checkNotNullExpressionValue($this$resources$iv, "getContext(...)");
        return px / $this$resources$iv.getResources().getDisplayMetrics().scaledDensity;
    }

    public static final float pxToSp(@NonNull Fragment $this$pxToSp, int px) {
        Intrinsics.checkNotNullParameter($this$pxToSp, "<this>");
        Context it = $this$pxToSp.getActivity();
        return it != null ? px / it.getResources().getDisplayMetrics().scaledDensity : 0.0f;
    }

    public static final int spToPx(@NonNull Context $this$spToPx, float value) {
        Intrinsics.checkNotNullParameter($this$spToPx, "<this>");
        // The result is truncated. At a scaledDensity of 3.0 and a value of 1.5sp, this gives 4px.
        return (int) ($this$spToPx.getResources().getDisplayMetrics().scaledDensity * value);
    }

    public static final int spToPx(@NonNull Context $this$spToPx, int value) {
        Intrinsics.checkNotNullParameter($this$spToPx, "<this>");
        return (int) (value * $this$spToPx.getResources().getDisplayMetrics().scaledDensity);
    }

    public static final int viewSpToPx(@NonNull View $this$viewSpToPx, float value) {
        Intrinsics.checkNotNullParameter($this$viewSpToPx, "<this>");
        Context $this$resources$iv = $this$viewSpToPx.getContext();
        Intrinsics.checkNotNullExpressionValue($this$resources$iv, "getContext(...)");
        return (int) ($this$resources$iv.getResources().getDisplayMetrics().scaledDensity * value);
    }

    public static final int viewSpToPx(@NonNull View $this$viewSpToPx, int value) {
        Intrinsics.checkNotNullParameter($this$viewSpToPx, "<this>");
        Context $this$resources$iv = $this$viewSpToPx.getContext();
        Intrinsics.checkNotNullExpressionValue($this$resources$iv, "getContext(...)");
        return (int) (value * $this$resources$iv.getResources().getDisplayMetrics().scaledDensity);
    }

    public static final int fragmentSpToPx(@NonNull Fragment $this$fragmentSpToPx, float value) {
        Intrinsics.checkNotNullParameter($this$fragmentSpToPx, "<this>");
        Context it = $this$fragmentSpToPx.getActivity();
        return it != null ? (int) (value * it.getResources().getDisplayMetrics().scaledDensity) : 0;
    }

    public static final int fragmentSpToPx(@NonNull Fragment $this$fragmentSpToPx, int value) {
        Intrinsics.checkNotNullParameter($this$fragmentSpToPx, "<this>");
        Context it = $this$fragmentSpToPx.getActivity();
        return it != null ? (int) (value * it.getResources().getDisplayMetrics().scaledDensity) : 0;
    }

    // Rounds half away from zero
    public static final int spToPxRounded(@NonNull Context $this$spToPxRounded, float value) {
        Intrinsics.checkNotNullParameter($this$spToPxRounded, "<this>");
        // At a scaledDensity of 2.0, 1.3sp gives 2.6 + 0.5 = 3.1, which becomes 3. Likewise -1.3sp
        // gives -3.1, which becomes -3.
        return (int) (($this$spToPxRounded.getResources().getDisplayMetrics().scaledDensity * value) + (value >= 0.0f ? 0.5f : -0.5f));
    }
}
