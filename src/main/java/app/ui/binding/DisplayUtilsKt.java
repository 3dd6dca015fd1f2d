/*
 * Converts between dp, sp and pixel sizes, and reads dimension resources and screen metrics,
 * starting from a Context, a View or a Fragment. View variants read through the view's own context
 * or resources. Most Fragment variants read through the hosting activity and return 0 when there
 * is none; the screen-size ones call fragment.getResources() directly instead. Conversions
 * multiply or divide by the display density for dp, or the scaled density for sp. Results cast to
 * int truncate toward zero, except in spToPxRounded. No state is kept, so every call reads the
 * current resources.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

@SourceDebugExtension({"SMAP\nDisplayUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DisplayUtils.kt\ncom/ixlatro/base/base/utilExt/DisplayUtilsKt\n*L\n1#1,96:1\n27#1:97\n29#1:98\n31#1:99\n33#1:100\n35#1:101\n37#1:102\n39#1:103\n27#1:104\n29#1:105\n31#1:106\n33#1:107\n35#1:108\n37#1:109\n39#1:110\n35#1:111\n*S KotlinDebug\n*F\n+ 1 DisplayUtils.kt\ncom/ixlatro/base/base/utilExt/DisplayUtilsKt\n*L\n44#1:97\n46#1:98\n47#1:99\n48#1:100\n49#1:101\n50#1:102\n51#1:103\n53#1:104\n55#1:105\n56#1:106\n57#1:107\n58#1:108\n59#1:109\n60#1:110\n69#1:111\n*E\n"})
public final class DisplayUtilsKt {
    // Returns the size in whole pixels as Resources.getDimensionPixelSize computes it, so a
    // non-zero dimension never comes back as 0.
    public static final int contextDimenPx(@NonNull Context context, int resId) {
        // Throws on a null receiver before any resource lookup; every helper here starts with the
        // same guard.
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static final int viewDimenPx(@NonNull View view, int resId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context viewContext = view.getContext();
        // Fails fast if the view hands back a null context rather than failing later inside
        // getResources.
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        return viewContext.getResources().getDimensionPixelSize(resId);
    }

    public static final int fragmentDimenPx(@NonNull Fragment fragment, int resId) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // getActivity is null while the fragment is detached, and the 0 returned then looks the
        // same as a genuine zero-size dimension.
        Context it = fragment.getActivity();
        return it != null ? it.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static final int dpToPx(@NonNull Context context, float value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Truncates toward zero: at density 2.75, 10.5dp gives 28.875 and returns 28.
        return (int) (context.getResources().getDisplayMetrics().density * value);
    }

    public static final int dpToPx(@NonNull Context context, int value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The int is widened to float before multiplying, so 3dp at density 1.5 gives 4.5 and
        // returns 4.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    public static final int viewDpToPx(@NonNull View view, float value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context viewContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        // Same math as dpToPx, using the density of the view's context.
        return (int) (viewContext.getResources().getDisplayMetrics().density * value);
    }

    public static final int viewDpToPx(@NonNull View view, int value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context viewContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        return (int) (value * viewContext.getResources().getDisplayMetrics().density);
    }

    public static final int fragmentDpToPx(@NonNull Fragment fragment, float value) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context it = fragment.getActivity();
        // A detached fragment yields 0 instead of throwing; otherwise the result matches dpToPx on
        // the activity.
        return it != null ? (int) (value * it.getResources().getDisplayMetrics().density) : 0;
    }

    public static final int fragmentDpToPx(@NonNull Fragment fragment, int value) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context it = fragment.getActivity();
        return it != null ? (int) (value * it.getResources().getDisplayMetrics().density) : 0;
    }

    public static final float getDensity(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Returns the raw density factor, for example 2.0 where 1dp is 2 pixels.
        return context.getResources().getDisplayMetrics().density;
    }

    public static final int getScreenHeight(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Reads the current display height in pixels, which follows the resources' configuration,
        // so it can change on rotation.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenHeight(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Uses the view's resources directly rather than going through its context.
        return view.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenHeight(@NonNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Unlike the other Fragment helpers this does not fall back to 0; fragment.getResources()
        // throws if the fragment is not attached.
        return fragment.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenWidth(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenWidth(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return view.getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenWidth(@NonNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Same attachment requirement as the Fragment form of getScreenHeight.
        return fragment.getResources().getDisplayMetrics().widthPixels;
    }

    // host supplies only the density for the fallback, while context supplies the application
    // resources searched for the platform status bar dimension.
    public static final int getStatusBarHeight(@NonNull Context host, @NonNull Context context) {
        int result;
        Intrinsics.checkNotNullParameter(host, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Looks the dimension up by name in the platform's own package, so the result depends on
        // what the running system defines.
        int id = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the name is not found, so only a positive id is read.
        if (0 < id) {
            result = context.getApplicationContext().getResources().getDimensionPixelSize(id);
        } else {
            // Falls back to 50dp scaled by density: at density 3 this yields 150 pixels.
            result = (int) (50 * host.getResources().getDisplayMetrics().density);
        }
        return result;
    }

    public static final float pxToDp(@NonNull Context context, int px) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Returns fractional dp without rounding: 45px at density 2 gives 22.5.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static final float pxToDp(@NonNull View view, int px) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context viewContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        return px / viewContext.getResources().getDisplayMetrics().density;
    }

    public static final float pxToDp(@NonNull Fragment fragment, int px) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context it = fragment.getActivity();
        // A detached fragment yields 0.0f.
        return it != null ? px / it.getResources().getDisplayMetrics().density : 0.0f;
    }

    public static final float pxToSp(@NonNull Context context, int px) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // scaledDensity also reflects the user's font size setting, so at font scale 1.3 and
        // density 2 it is 2.6, and 26px gives 10sp.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static final float pxToSp(@NonNull View view, int px) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context viewContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        return px / viewContext.getResources().getDisplayMetrics().scaledDensity;
    }

    public static final float pxToSp(@NonNull Fragment fragment, int px) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context it = fragment.getActivity();
        // Same detached-fragment fallback as pxToDp, returning 0.0f.
        return it != null ? px / it.getResources().getDisplayMetrics().scaledDensity : 0.0f;
    }

    public static final int spToPx(@NonNull Context context, float value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Truncates: 14sp at scaledDensity 2.625 gives 36.75 and returns 36.
        return (int) (context.getResources().getDisplayMetrics().scaledDensity * value);
    }

    public static final int spToPx(@NonNull Context context, int value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The int is widened before multiplying; the result truncates the same way as the float
        // form.
        return (int) (value * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static final int viewSpToPx(@NonNull View view, float value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context viewContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        // Uses the scaled density of the view's context, so text sizing follows the font scale of
        // that context.
        return (int) (viewContext.getResources().getDisplayMetrics().scaledDensity * value);
    }

    public static final int viewSpToPx(@NonNull View view, int value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context viewContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        return (int) (value * viewContext.getResources().getDisplayMetrics().scaledDensity);
    }

    public static final int fragmentSpToPx(@NonNull Fragment fragment, float value) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context it = fragment.getActivity();
        // Returns 0 for a detached fragment; otherwise the result matches spToPx on the activity.
        return it != null ? (int) (value * it.getResources().getDisplayMetrics().scaledDensity) : 0;
    }

    public static final int fragmentSpToPx(@NonNull Fragment fragment, int value) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context it = fragment.getActivity();
        return it != null ? (int) (value * it.getResources().getDisplayMetrics().scaledDensity) : 0;
    }

    // Rounds half away from zero
    public static final int spToPxRounded(@NonNull Context context, float value) {
        // Adding 0.5 with the sign of value before the truncating cast rounds to nearest: 14sp at
        // 2.625 gives 36.75 + 0.5 = 37.25 and returns 37, while -1sp at 2.6 gives -2.6 - 0.5 =
        // -3.1 and returns -3.
        Intrinsics.checkNotNullParameter(context, "<this>");
        return (int) ((context.getResources().getDisplayMetrics().scaledDensity * value) + (value >= 0.0f ? 0.5f : -0.5f));
    }
}
