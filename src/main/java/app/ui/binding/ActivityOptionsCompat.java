package app.ui.binding;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Helper for accessing features in {@link ActivityOptions}.
 */
public class ActivityOptionsCompat {
    /**
     * Extra usage report key.
     */
    public static final String EXTRA_USAGE_TIME_REPORT = "android.activity.usage_time";
    /**
     * Extra usage report package categories key.
     */
    public static final String EXTRA_USAGE_TIME_REPORT_PACKAGES = "android.usage_time_packages";

    /**
     * Create a basic ActivityOptions that has no special animation associated
     * with it.  Other options can still be set.
     */
    @NonNull
    public static ActivityOptionsCompat makeBasic() {
        // Needs API 23 or higher. There is no version check here, so on an older release this
        // reaches a platform method that does not exist there.
        return new ActivityOptionsImpl(Api23Impl.makeBasic());
    }

    /**
     * Create an ActivityOptions specifying a clip reveal animation from the
     * given area of the source view.
     *
     * @param source The View that the new activity is animating from.
     * @param startX The x starting location, relative to <var>source</var>.
     * @param startY The y starting location, relative to <var>source</var>.
     * @param width The initial width.
     * @param height The initial height.
     */
    @NonNull
    public static ActivityOptionsCompat makeClipRevealAnimation(@NonNull View source,
                                                                int startX, int startY, int width, int height) {
        // Goes through Api23Impl like makeBasic, so it also needs API 23 or higher.
        return new ActivityOptionsImpl(Api23Impl.makeClipRevealAnimation(source,
                startX, startY, width, height));
    }

    /**
     * Create an ActivityOptions specifying a custom animation to run when
     * the activity is displayed.
     *
     * @param context   Who is defining this.
     * @param enterResId A resource ID of the animation resource to use for
     *                  the incoming activity.
     * @param exitResId A resource ID of the animation resource to use for
     *                  the outgoing activity.
     */
    @NonNull
    public static ActivityOptionsCompat makeCustomAnimation(@NonNull Context context,
                                                            int enterResId, int exitResId) {
        // Needs only API 16, the lowest level any factory in this class uses.
        return new ActivityOptionsImpl(
                Api16Impl.makeCustomAnimation(context, enterResId, exitResId));
    }

    /**
     * Create an ActivityOptions specifying an animation where the new
     * activity is scaled from a small originating area of the screen to
     * its final full representation.
     *
     * @param source The View that the new activity is animating from.  This
     *               defines the coordinate space for <var>startX</var> and <var>startY</var>.
     * @param startX The x starting location of the new activity, relative to <var>source</var>.
     * @param startY The y starting location of the activity, relative to <var>source</var>.
     * @param width The initial width of the new activity.
     * @param height The initial height of the new activity.
     */
    @NonNull
    public static ActivityOptionsCompat makeScaleUpAnimation(@NonNull View source,
                                                             int startX, int startY, int width, int height) {
        return new ActivityOptionsImpl(Api16Impl.makeScaleUpAnimation(source,
                startX, startY, width, height));
    }

    /**
     * Create an ActivityOptions specifying an animation where a thumbnail
     * is scaled from a given position to the new activity window that is
     * being started.
     *
     * @param source The View that this thumbnail is animating from.  This
     *               defines the coordinate space for <var>startX</var> and <var>startY</var>.
     * @param thumbnail The bitmap that will be shown as the initial thumbnail
     *               of the animation.
     * @param startX The x starting location of the bitmap, relative to <var>source</var>.
     * @param startY The y starting location of the bitmap, relative to <var>source</var>.
     */
    @NonNull
    public static ActivityOptionsCompat makeThumbnailScaleUpAnimation(@NonNull View source,
                                                                      @NonNull Bitmap thumbnail, int startX, int startY) {
        return new ActivityOptionsImpl(Api16Impl.makeThumbnailScaleUpAnimation(
                source, thumbnail, startX, startY));
    }

    /**
     * Create an ActivityOptions specifying an animation where the new
     * activity window is crossed between surfaces.
     *
     * @param activity The Activity that is initiating the animation.
     * @param sharedView The View to transition from to the shared View
     *               in the launched Activity.
     * @param sharedName The unique name of the View in the starting Activity
     *               to match the shared View in the launched Activity.
     */
    @NonNull
    public static ActivityOptionsCompat makeSceneTransitionAnimation(@NonNull Activity activity,
                                                                     @NonNull View sharedView, @NonNull String sharedName) {
        // Needs API 21 or higher.
        return new ActivityOptionsImpl(Api21Impl.makeSceneTransitionAnimation(activity, sharedView,
                sharedName));
    }

    /**
     * Create an ActivityOptions specifying an animation where the new
     * activity window is crossed between surfaces, with the given shared elements.
     *
     * @param activity The Activity that is initiating the animation.
     * @param sharedElements The views to transition together with their shared names, or null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityOptionsCompat makeSceneTransitionAnimation(@NonNull Activity activity,
                                                                     @Nullable androidx.core.util.Pair<View, String>... sharedElements) {
        // Stays null when sharedElements is null, and that null is passed on unchanged. An empty
        // array gives an empty pairs array.
        Pair[] pairs = null;
        if (sharedElements != null) {
            pairs = new Pair[sharedElements.length];
            for (int i = 0; i < sharedElements.length; i++) {
                // Copies each androidx Pair into the platform Pair type the framework call takes.
                // A null element here throws NullPointerException.
                pairs[i] = Pair.create((View) sharedElements[i].first, sharedElements[i].second);
            }
        }
        return new ActivityOptionsImpl(Api21Impl.makeSceneTransitionAnimation(activity, pairs));
    }

    /**
     * Create an ActivityOptions for launching the task behind the current one.
     */
    @NonNull
    public static ActivityOptionsCompat makeTaskLaunchBehind() {
        // Needs API 21 or higher.
        return new ActivityOptionsImpl(Api21Impl.makeTaskLaunchBehind());
    }

    /**
     * Set the target bounds that the Activity will be launched into.
     *
     * @param screenSpacePx the rectangle where the window will be launched into,
     *                      in screen coordinates pixel, or null.
     * @return {@link ActivityOptionsCompat} to build the launching options with this
     * configuration.
     */
    @NonNull
    public ActivityOptionsCompat setLaunchBounds(@Nullable Rect screenSpacePx) {
        // The base class holds no platform options, so the bounds are dropped and this instance is
        // returned. Only ActivityOptionsImpl stores them.
        return this;
    }

    /**
     * Returns the previously set launch bounds.
     *
     * @return the launch bounds or null if no valid bounds were set.
     */
    @Nullable
    public Rect getLaunchBounds() {
        // Base default. No bounds are ever stored at this level.
        return null;
    }

    /**
     * Update the current values in these options from those supplied in
     * <var>other</var>.  Any values defined in <var>other</var> replace those
     * in the base options.
     */
    public void update(@NonNull ActivityOptionsCompat other) {
    }

    /**
     * Base default does nothing. ActivityOptionsImpl forwards the request to the platform, which
     * needs API 23.
     */
    public void requestUsageTimeReport(@NonNull PendingIntent pendingIntent) {
    }

    /**
     * Returns the ActivityOptions as a Bundle to be used in Activity starting calls.
     *
     * @return Bundle ActivityOptions bundle, or null if ActivityOptions does not exist
     */
    @Nullable
    public Bundle toBundle() {
        // Base default. Callers must accept a null bundle here.
        return null;
    }

    /**
     * Every factory above returns this subclass. All overrides below delegate to the platform
     * ActivityOptions it wraps.
     */
    @RequiresApi(16)
    public static class ActivityOptionsImpl extends ActivityOptionsCompat {
        /**
         * Stored as given, with no null check. A null here fails on the first delegated call.
         */
        public final ActivityOptions activityOptions;

        public ActivityOptionsImpl(ActivityOptions activityOptions) {
            this.activityOptions = activityOptions;
        }

        @Override
        public void update(@NonNull ActivityOptionsCompat otherOptions) {
            // Options of any other type are silently ignored, so a base ActivityOptionsCompat
            // merges as nothing.
            if (otherOptions instanceof ActivityOptionsImpl) {
                ActivityOptionsImpl otherOptionsImpl = (ActivityOptionsImpl) otherOptions;
                // Values set in the other options overwrite the matching ones here.
                activityOptions.update(otherOptionsImpl.activityOptions);
            }
        }

        @Override
        public void requestUsageTimeReport(@NonNull PendingIntent receiver) {
            // Needs API 23, although the class is marked for API 16.
            Api23Impl.requestUsageTimeReport(activityOptions, receiver);
        }

        @Override
        @NonNull
        public ActivityOptionsCompat setLaunchBounds(@Nullable Rect screenSpacePx) {
            // The platform setter returns the same options object it changed. The new wrapper and
            // this one therefore share it, and bounds set through either are seen by both. Needs
            // API 24.
            return new ActivityOptionsImpl(Api24Impl.setLaunchBounds(activityOptions,
                    screenSpacePx));
        }

        @Override
        @Nullable
        public Rect getLaunchBounds() {
            // Needs API 24. Returns null when no bounds were set.
            return Api24Impl.getLaunchBounds(activityOptions);
        }

        @Override
        public Bundle toBundle() {
            return activityOptions.toBundle();
        }
    }

    @RequiresApi(16)
    public static class Api16Impl {
        @DoNotInline
        public static ActivityOptions makeCustomAnimation(Context context, int enterResId, int exitResId) {
            return ActivityOptions.makeCustomAnimation(context, enterResId, exitResId);
        }

        @DoNotInline
        public static ActivityOptions makeScaleUpAnimation(View source, int startX, int startY, int width,
                                                           int height) {
            return ActivityOptions.makeScaleUpAnimation(source, startX, startY, width, height);
        }

        @DoNotInline
        public static ActivityOptions makeThumbnailScaleUpAnimation(View source, Bitmap thumbnail,
                                                                    int startX, int startY) {
            return ActivityOptions.makeThumbnailScaleUpAnimation(source, thumbnail, startX, startY);
        }
    }

    @RequiresApi(21)
    public static class Api21Impl {
        @SuppressWarnings("unchecked")
        @SafeVarargs
        @DoNotInline
        public static ActivityOptions makeSceneTransitionAnimation(Activity activity,
                                                                   Pair<View, String>... sharedElements) {
            // May receive a null array from the varargs overload above.
            return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements);
        }

        @DoNotInline
        public static ActivityOptions makeSceneTransitionAnimation(Activity activity, View sharedElement,
                                                                   String sharedElementName) {
            return ActivityOptions.makeSceneTransitionAnimation(activity,
                    sharedElement, sharedElementName);
        }

        @DoNotInline
        public static ActivityOptions makeTaskLaunchBehind() {
            return ActivityOptions.makeTaskLaunchBehind();
        }
    }

    @RequiresApi(23)
    public static class Api23Impl {
        @DoNotInline
        public static ActivityOptions makeBasic() {
            return ActivityOptions.makeBasic();
        }

        @DoNotInline
        public static void requestUsageTimeReport(ActivityOptions activityOptions, PendingIntent receiver) {
            activityOptions.requestUsageTimeReport(receiver);
        }

        @DoNotInline
        public static ActivityOptions makeClipRevealAnimation(View source, int startX, int startY,
                                                              int width, int height) {
            return ActivityOptions.makeClipRevealAnimation(source, startX, startY, width, height);
        }
    }

    @RequiresApi(24)
    public static class Api24Impl {
        @DoNotInline
        public static Rect getLaunchBounds(ActivityOptions activityOptions) {
            return activityOptions.getLaunchBounds();
        }

        @DoNotInline
        public static ActivityOptions setLaunchBounds(ActivityOptions activityOptions, Rect screenSpacePx) {
            return activityOptions.setLaunchBounds(screenSpacePx);
        }
    }
}
