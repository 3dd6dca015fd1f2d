package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public final class ResourceExtKt {
  /** Get color from Context */
  public static final int getColor(@NonNull Context context, @ColorRes int id) {
    // The context-first and context-last overloads both end here, so they always resolve the same
    // color.
    return ContextCompat.getColor(context, id);
  }

  /** Get color with trailing Context (alternative style) */
  @ColorRes
  public static final int getColor2(@ColorRes int id, @NonNull Context context) {
    return getColor(context, id);
  }

  /** Get dimension with trailing Context */
  public static final float getDimension2(@DimenRes int id, @NonNull Context context) {
    // Returns the raw scaled float; use getDimensionPixelSize2 when an integer pixel count is
    // needed.
    return context.getResources().getDimension(id);
  }

  /** Get dimension pixel size with trailing Context */
  public static final int getDimensionPixelSize2(@DimenRes int id, @NonNull Context context) {
    // Unlike getDimension2 this rounds to whole pixels and never returns 0 for a nonzero size.
    return context.getResources().getDimensionPixelSize(id);
  }

  /** Get string with trailing Context */
  @NonNull
  public static final String getString6(@StringRes int id, @NonNull Context context) {
    return context.getString(id);
  }

  /** Get drawable from Activity */
  @Nullable
  public static final Drawable getDrawable(@NonNull Activity activity, @DrawableRes int id) {
    return ContextCompat.getDrawable(activity, id);
  }

  /** Get drawable from Fragment */
  @Nullable
  public static final Drawable getDrawable(@NonNull Fragment fragment, @DrawableRes int id) {
    // requireContext throws if the fragment is not attached, so this must not be called before
    // attach or after detach.
    Context context = fragment.requireContext();
    return getDrawable(context, id);
  }

  /** Get color from Activity */
  public static final int getColor(@NonNull Activity activity, @ColorRes int id) {
    return ContextCompat.getColor(activity, id);
  }

  /** Get color from Fragment */
  public static final int getColor(@NonNull Fragment fragment, @ColorRes int id) {
    // Throws under the same attachment rule as the Fragment drawable overload.
    return ContextCompat.getColor(fragment.requireContext(), id);
  }

  /** Get drawable from Context */
  @Nullable
  public static final Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
    return ContextCompat.getDrawable(context, id);
  }
}
