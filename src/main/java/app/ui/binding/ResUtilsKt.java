/*
 * Static helpers that resolve colors, drawables, strings and dp-based padding from a Context,
 * View, Fragment or FragmentActivity. Each helper first rejects a null receiver through
 * Intrinsics. It then takes a Context or Resources from that receiver and hands the lookup to
 * ContextCompat or Resources. The Fragment color and drawable variants go through the hosting
 * activity and return null when there is none. The Fragment string lookup reads the fragment's own
 * resources instead.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: ResUtils.kt */
@SourceDebugExtension({"SMAP\nResUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ResUtils.kt\ncom/ixlatro/base/base/utilExt/ResUtilsKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,54:1\n1#2:55\n*E\n"})
public final class ResUtilsKt {
    public static final int getColor(@NotNull Context context, @ColorRes int colorResId) {
        // The "<this>" label names the receiver in the exception thrown when context is null.
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ContextCompat.getColor(context, colorResId);
    }

    public static final int getColor(@NotNull View view, @ColorRes int colorResId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Resolves through the view's context, so the result depends on that context's resources
        // and theme.
        return ContextCompat.getColor(view.getContext(), colorResId);
    }

    public static final int getColor(@NotNull FragmentActivity fragmentActivity, @ColorRes int colorResId) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
        // FragmentActivity is itself a Context, so it is passed straight to ContextCompat.
        return ContextCompat.getColor(fragmentActivity, colorResId);
    }

    @Nullable
    public static final Integer getColorOrNull(@NotNull Fragment fragment, @ColorRes int colorResId) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // getActivity is null while the fragment is not attached to an activity, so callers get
        // null here instead of an exception.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            return Integer.valueOf(ContextCompat.getColor(activity, colorResId));
        }
        return null;
    }

    @Nullable
    public static final Drawable getDrawable(@NotNull Context context, @DrawableRes int drawableResId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // ContextCompat.getDrawable may return null, so this result stays nullable rather than
        // being checked like the strings are.
        return ContextCompat.getDrawable(context, drawableResId);
    }

    @Nullable
    public static final Drawable getDrawable(@NotNull View view, @DrawableRes int drawableResId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return ContextCompat.getDrawable(view.getContext(), drawableResId);
    }

    @Nullable
    public static final Drawable getDrawable(@NotNull Fragment fragment, @DrawableRes int drawableResId) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity activity = fragment.getActivity();
        // This is the same detached-fragment case as getColorOrNull: without an activity, null is
        // returned and nothing is resolved.
        if (activity != null) {
            return ContextCompat.getDrawable(activity, drawableResId);
        }
        return null;
    }

    @Nullable
    public static final Drawable getDrawable(@NotNull FragmentActivity fragmentActivity, @DrawableRes int drawableResId) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
        return ContextCompat.getDrawable(fragmentActivity, drawableResId);
    }

    @NotNull
    public static final String getString(@NotNull Context context, @StringRes int stringResId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = context.getResources().getString(stringResId);
        // Checks the platform call's result so that the method keeps its non-null return contract.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @NotNull
    public static final String getString(@NotNull View view, @StringRes int stringResId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        String string = view.getResources().getString(stringResId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @NotNull
    public static final String getString(@NotNull Fragment fragment, int stringResId) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Fragment.getResources needs an attached fragment and throws otherwise. The Fragment
        // color and drawable variants return null in that case instead.
        String string = fragment.getResources().getString(stringResId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @NotNull
    public static final String getString(@NotNull FragmentActivity fragmentActivity, @StringRes int stringResId) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
        String string = fragmentActivity.getResources().getString(stringResId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    // Each side is converted from dp to pixels separately, so the rounding depends on
    // DisplayUtilsKt.dpToPx.
    public static final void setPaddingDp(@NotNull View view, int left, int top, int right, int bottom) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        // The arguments are dp values in left, top, right, bottom order, and they replace all four
        // existing paddings, including any set in layout XML.
        view.setPadding(DisplayUtilsKt.dpToPx(context, left), DisplayUtilsKt.dpToPx(context, top), DisplayUtilsKt.dpToPx(context, right), DisplayUtilsKt.dpToPx(context, bottom));
    }
}
