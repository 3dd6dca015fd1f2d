package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import app.ui.binding.NonNull2;
import app.ui.binding.Nullable2;

public final class ResourceExtKt {
  /** Get color from Context */
  public static final int getColor(@NonNull2 Context context, @ColorRes int id) {
    // The context-first and context-last overloads both end here, so they always resolve the same
    // color.
    return ContextCompat.getColor(context, id);
  }

  /** Get color with trailing Context (alternative style) */
  @ColorRes
  public static final int getColor2(@ColorRes int id, @NonNull2 Context context) {
    return getColor(context, id);
  }

  /** Get dimension with trailing Context */
  public static final float getDimension2(@DimenRes int id, @NonNull2 Context context) {
    // Returns the raw scaled float; use getDimensionPixelSize2 when an integer pixel count is
    // needed.
    return context.getResources().getDimension(id);
  }

  /** Get dimension pixel size with trailing Context */
  public static final int getDimensionPixelSize2(@DimenRes int id, @NonNull2 Context context) {
    // Unlike getDimension2 this rounds to whole pixels and never returns 0 for a nonzero size.
    return context.getResources().getDimensionPixelSize(id);
  }

  /** Get string with trailing Context */
  @NonNull2
  public static final String getString6(@StringRes int id, @NonNull2 Context context) {
    return context.getString(id);
  }

  /** Get drawable from Activity */
  @Nullable2
  public static final Drawable getDrawable(@NonNull2 Activity activity, @DrawableRes int id) {
    return ContextCompat.getDrawable(activity, id);
  }

  /** Get drawable from Fragment */
  @Nullable2
  public static final Drawable getDrawable(@NonNull2 Fragment fragment, @DrawableRes int id) {
    // requireContext throws if the fragment is not attached, so this must not be called before
    // attach or after detach.
    Context context = fragment.requireContext();
    return getDrawable(context, id);
  }

  /** Get color from Activity */
  public static final int getColor(@NonNull2 Activity activity, @ColorRes int id) {
    return ContextCompat.getColor(activity, id);
  }

  /** Get color from Fragment */
  public static final int getColor(@NonNull2 Fragment fragment, @ColorRes int id) {
    // Throws under the same attachment rule as the Fragment drawable overload.
    return ContextCompat.getColor(fragment.requireContext(), id);
  }

  /** Get drawable from Context */
  @Nullable2
  public static final Drawable getDrawable(@NonNull2 Context context, @DrawableRes int id) {
    return ContextCompat.getDrawable(context, id);
  }
}
