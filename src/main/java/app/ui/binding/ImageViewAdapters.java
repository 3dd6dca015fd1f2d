/*
 * Data-binding adapters that set an ImageView's image, visibility and rotation from bound values.
 * The resource-id adapters treat a missing or non-positive id as no image and hide the view, with
 * GONE or INVISIBLE depending on the adapter. The URL adapters map a null URL to the empty string,
 * then call GlideUtilsKt loaders or Glide directly, choosing the loader from the circle, corner
 * and default-icon arguments. The $default methods substitute defaults for arguments whose mask
 * bit is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.base.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewAdapters {

    @BindingAdapter(value = {"bindPlayRotation"})
    public static final void bindPlayRotation(@NonNull ImageView imageView, @Nullable BasePlayStatusModel basePlayStatusModel) {
        // A null model stops any running rotation instead of leaving the last state on screen.
        if (basePlayStatusModel == null) {
            imageView.clearAnimation();
            return;
        }
        // Rotation runs only when the first component is true and the second equals 3; any other
        // combination clears it.
        if (basePlayStatusModel.component1() && basePlayStatusModel.component2() == 3) {
            Animation rotateAnim = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.rotate);
            // Setting a linear interpolator here overrides whatever the animation resource
            // declares, which keeps the spin at a constant speed.
            LinearInterpolator lin = new LinearInterpolator();
            Intrinsics.checkNotNull(rotateAnim);
            rotateAnim.setInterpolator(lin);
            imageView.startAnimation(rotateAnim);
        } else {
            imageView.clearAnimation();
        }
    }

    @BindingAdapter(value = {"bindSrc"})
    public static final void bindSrc(@NonNull ImageView imageView, int resId) {
        // Zero or a negative id counts as no image and removes the view from layout.
        if (resId > 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same attribute as bindSrc for nullable Integer expressions, and null is handled
     * like zero.
     */
    @BindingAdapter(value = {"bindSrc"})
    public static final void bindSrcBoxed(@NonNull ImageView imageView, @Nullable Integer resId) {
        if (resId != null && resId > 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE hides the image but keeps its space, so neighbouring views do not shift.
     */
    @BindingAdapter("bindSrcInvisible")
    public static final void bindSrcInvisible(@NonNull ImageView imageView, @Nullable Integer resId) {
        if (resId != null && resId > 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Branch order decides the loader: isCircle wins over corner, so corner 8 with isCircle true
     * still takes the isCircle branch, and corner matters only above zero.
     */
    @BindingAdapter(value = {"corner", "bindUrl", "isCircle", "defaultIcon"}, requireAll = false)
    public static final void bindCornerUrl(@NonNull ImageView imageView, float corner, @Nullable String bindUrl, boolean isCircle, @Nullable Drawable defaultIcon) {
        // Null becomes the empty string so every loader receives a non-null URL.
        if (bindUrl == null) {
            bindUrl = "";
        }
        if (isCircle) {
            if (defaultIcon != null) {
                GlideUtilsKt.loadWithDrawable(imageView, bindUrl, defaultIcon);
            } else {
                GlideUtilsKt.loadDefault(imageView, bindUrl);
            }
        } else if (corner > 0.0f) {
            if (defaultIcon != null) {
                GlideUtilsKt.loadRoundedWithDefault(corner, imageView, bindUrl, defaultIcon);
            } else {
                GlideUtilsKt.loadRounded(corner, imageView, bindUrl);
            }
        } else if (defaultIcon != null) {
            GlideUtilsKt.loadWithErrorDrawable(imageView, bindUrl, defaultIcon);
        } else {
            GlideUtilsKt.loadWithPlaceholderId$default(imageView, bindUrl, 0, 4, null);
        }
    }

    // Each set bit of the mask selects the default value of the matching argument
    public static void bindCornerUrl$default(ImageView imageView, float corner, String bindUrl, boolean isCircle, Drawable defaultIcon, int mask, Object marker) {
        // Mask 13, which is 1, 4 and 8, yields corner 0, no circle and no icon, so bindCornerUrl
        // reaches the plain load. Bit 2 for bindUrl needs no case, because bindCornerUrl already
        // turns null into the empty string.
        float cornerArg = (mask & 1) != 0 ? 0.0f : corner;
        boolean circleArg = isCircle;
        if ((mask & 4) != 0) {
            circleArg = false;
        }
        bindCornerUrl(imageView, cornerArg, bindUrl, circleArg, (mask & 8) != 0 ? null : defaultIcon);
    }

    @BindingAdapter({"shapeBindUrl", "shapeDefaultIcon"})
    public static final void bindShapeUrl(@NonNull ShapeableImageView imageView, @Nullable String bindUrl, @Nullable Drawable defaultIcon) {
        if (bindUrl == null) {
            bindUrl = "";
        }
        Glide
                .with(imageView.getContext())
                .load(bindUrl)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(defaultIcon))
                .into(imageView);
    }

    public static void bindShapeUrl$default(ShapeableImageView shapeableImageView, String bindUrl, Drawable defaultIcon, int mask, Object marker) {
        // Bit 2 marks defaultIcon as omitted and passes a null placeholder.
        if ((mask & 2) != 0) {
            defaultIcon = null;
        }
        bindShapeUrl(shapeableImageView, bindUrl, defaultIcon);
    }

    @BindingAdapter("bindVisible")
    public static final void bindVisible(@NonNull ImageView imageView, @Nullable String bindUrl) {
        if (bindUrl == null) {
            bindUrl = "";
        }
        // 8 and 0 are View.GONE and View.VISIBLE, so an empty or null URL removes the view from
        // layout.
        imageView.setVisibility(TextUtils.isEmpty(bindUrl) ? 8 : 0);
    }

    public static void bindVisible$default(ImageView imageView, String bindUrl, int mask, Object marker) {
        // Bit 1 marks bindUrl as omitted, which hides the view through the empty-string path.
        if ((mask & 1) != 0) {
            bindUrl = "";
        }
        bindVisible(imageView, bindUrl);
    }

    @BindingAdapter("blurUrl")
    public static final void bindBlurUrl(@NonNull ImageView imageView, @Nullable String url) {
        // Null maps to the empty string before the blurred load.
        if (url == null) {
            url = "";
        }
        GlideUtilsKt.loadBlurred$default(imageView, url, 0, 0, 12, null);
    }
}
