/*
 * Data-binding adapters let layout attributes set visibility, typeface, switch state, input
 * length, plain, formatted or HTML text, images loaded with Glide, and drawables on the left of a
 * TextView. Flag images are found by building the drawable name "flag_" plus the code from
 * StringUtil.normalizeCode. That name is looked up in the application's resources through the
 * BaseApplication context. Most drawable adapters catch their exceptions, so a bad resource leaves
 * the view as it was. Several adapters share attribute names such as drawLeft and resId, and are
 * told apart by their full attribute set and value types.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.core.MediaItem;

public class BindingAdapters {

    @BindingAdapter("visible")
    public static void setVisible(@NonNull View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes up no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static Drawable resolveDrawable(Context context, int drawableRes) {
        // -1 means "no drawable" and gives null without touching resources.
        return drawableRes != -1 ? ContextCompat.getDrawable(context, drawableRes) : null;
    }

    @BindingAdapter("htmlText")
    public static void setHtmlText(TextView view, String htmlText) {
        // TextUtils.isEmpty covers both null and "", so the view is cleared instead of parsing
        // nothing.
        if (TextUtils.isEmpty(htmlText)) {
            view.setText("");
        } else {
            // No movement method is set here, so links in this text are not clickable, unlike with
            // tvHtml.
            view.setText(Html.fromHtml(htmlText));
        }
    }

    @BindingAdapter({"imageLoadAndAdd"})
    public static void loadImage(ImageView view, MediaItem media) {
        // A null item leaves the view showing whatever it showed before.
        if (media != null) {
            // Both Glide branches share these options: load at 0.75 of the target size, show a
            // placeholder while loading, skip the fade-in, and show the error drawable if the load
            // fails.
            RequestOptions options = new RequestOptions()
                    .sizeMultiplier(0.75f)
                    .placeholder(com.ixviria.qixunda.im.R.drawable.DEFAULT_PLACEHOLDER)
                    .dontAnimate()
                    .error(com.ixviria.qixunda.im.R.drawable.PLACEHOLDER);
            // The checks run in a fixed order: the "add_img_default" path shows the add-image
            // drawable, then a remote url, then the local path. If none applies, nothing is set.
            if ("add_img_default".equals(media.media.getPath())) {
                view.setImageResource(com.ixviria.qixunda.im.R.drawable.ADD_IMG_DEFAULT);
                return;
            }
            // A non-empty url wins even when a local path also exists.
            if (!TextUtils.isEmpty(media.url)) {
                Glide.with(view.getContext()).asBitmap()
                        .load(media.url)
                        .apply(options)
                        .into(view);
                return;
            }
            if (!TextUtils.isEmpty(media.media.getAvailablePath())) {
                Glide.with(view.getContext()).asBitmap()
                        .load(media.media.getAvailablePath())
                        .apply(options)
                        .into(view);
            }
        }
    }

    @BindingAdapter({"tvHtml"})
    public static void setTvHtml(TextView view, String html) {
        // The early return means setHtmlLinked only ever gets non-empty text.
        if (TextUtils.isEmpty(html)) {
            view.setText("");
            return;
        }
        setHtmlLinked(view, html);
    }

    @BindingAdapter("isBold")
    public static void setBold(TextView view, boolean isBold) {
        if (isBold) {
            // A null typeface with a style makes the platform use its default family in that
            // style, replacing any custom font on the view.
            view.setTypeface(null, Typeface.BOLD);
        } else {
            view.setTypeface(null, Typeface.NORMAL);
        }
    }

    // 根据国家缩写 2 名称加载国旗资源
    @BindingAdapter("countryAbb2")
    public static void setCountryFlag(ImageView imageView, String abbreviation) {
        // 0 is the fallback id; setImageResource(0) leaves the ImageView with no image.
        int resourceId = 0;
        if (!TextUtils.isEmpty(abbreviation)) {
            try {
                String normalizedAbbr = StringUtil.normalizeCode(abbreviation);
                String resourceName = "flag_" + normalizedAbbr;
                Context context = BaseApplication.getInstance();
                // getIdentifier returns 0 when no drawable has that name, so unknown codes also
                // end up with no image.
                resourceId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
            } catch (Throwable t) {
                // Resource not found, use default value 0
                resourceId = 0;
            }
        }
        imageView.setImageResource(resourceId);
    }

    // 根据国家缩写 name 加载国旗资源
    @BindingAdapter("draName")
    public static void setFlagByName(ImageView imageView, String name) {
        // The lookup is the same as in setCountryFlag, bound to the "draName" attribute.
        int resourceId = 0;
        if (!TextUtils.isEmpty(name)) {
            try {
                String normalizedName = StringUtil.normalizeCode(name);
                String resourceName = "flag_" + normalizedName;
                Context context = BaseApplication.getInstance();
                resourceId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
            } catch (Throwable t) {
                resourceId = 0;
            }
        }

        imageView.setImageResource(resourceId);
    }

    public static void setHtmlLinked(TextView textView, String text) {
        Spanned spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        textView.setText(spanned);
        // Spans alone do not react to taps; LinkMovementMethod makes the <a> links clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * switchbtn
     */

    @BindingAdapter("isChecked")
    public static void setChecked(Switch edit, boolean checked) {
        edit.setChecked(checked);
    }

    /**
     * DRA
     */
    @BindingAdapter("drawLeft")
    public static void setDrawLeft(TextView tv, @DrawableRes int res) {
        try {
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), res);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
        } catch (Exception e) {
        }
    }

    @BindingAdapter(value = {"resId", "number"})
    public static void setTextWithNumber(TextView textView, @StringRes int resId, int number) {
        // The number fills the resource's format argument, e.g. "%d items" with 3 gives "3 items".
        String text = textView.getContext().getString(resId, number);
        textView.setText(text);
    }

    // 根据传参的宽高 设置 drawLeft
    @BindingAdapter(value = {"drawLeft", "drawWidth", "drawHeight"})
    public static void setDrawLeftSized(TextView tv, @DrawableRes int res, int width, int height) {
        try {
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), res);
            // The bounds are in pixels, so width and height must already be converted from dp.
            drawable.setBounds(0, 0, width, height);
            tv.setCompoundDrawables(drawable, null, null, null);
        } catch (Exception e) {
        }
    }

    // Only the left drawable is set; resRight is not used
    @BindingAdapter(value = {"drawLeft", "drawRight", "drawWidth", "drawHeight"})
    public static void setDrawBothSized(TextView tv, @DrawableRes int resLeft, @DrawableRes int resRight, int width, int height) {
        try {
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), resLeft);
            drawable.setBounds(0, 0, width, height);
            tv.setCompoundDrawables(drawable, null, null, null);
        } catch (Exception e) {
        }
    }


    /**
     * RES
     */
    @BindingAdapter(value = {"resId", "text"})
    public static void setResText(TextView view, @StringRes int resId, String text) {
        // Empty text clears the view instead of formatting the resource with an empty argument.
        if (TextUtils.isEmpty(text)) view.setText("");
        else view.setText(view.getContext().getString(resId, text));
    }

    @BindingAdapter(value = {"text"})
    public static void setText(TextView view, String text) {

        if (TextUtils.isEmpty(text)) view.setText("");
        else view.setText(text);
    }

    @BindingAdapter(value = {"drawLeft", "drawWidth", "drawHeight"})
    public static void setFlagDrawable(TextView tv, String countryAbb, int width, int height) {
        try {
            // Returning before any lookup keeps the TextView's previous drawable.
            if (TextUtils.isEmpty(countryAbb)) return;
            String flagResourceName = "flag_" + StringUtil.normalizeCode(countryAbb);
            Context context = BaseApplication.getInstance();

            int resourceId = context.getResources().getIdentifier(flagResourceName, "drawable", context.getPackageName());
            // A missing flag gives id 0, and getDrawable then throws; the catch leaves the view
            // unchanged.
            Drawable drawable = ContextCompat.getDrawable(context, resourceId);

            drawable.setBounds(0, 0, width, height);
            tv.setCompoundDrawables(drawable, null, null, null);
        } catch (Throwable t) {
        }
    }

    @BindingAdapter(value = {"resId"})
    public static void setTextRes(TextView view, @StringRes int resId) {
        // 0 means "no resource", and the current text is kept.
        if (0 != resId) view.setText(resId);
    }


    /**
     * set max intput length
     *
     * @param view   view
     * @param length max length
     */
    @BindingAdapter("maxInputLen")
    public static void setMaxInputLength(TextView view, int length) {
        if (length > 0) {
            // This replaces every existing filter on the view; a length of 0 or less leaves the
            // filters as they are.
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    /**
     * btn resid
     */
    @BindingAdapter(value = {"resId", "withText"})
    public static void setTextOrRes(TextView view, @StringRes int resId, String text) {
        // Literal text takes priority; the resource is the fallback, and with neither the text
        // stays unchanged.
        if (!TextUtils.isEmpty(text)) view.setText(text);
        else if (0 != resId) view.setText(resId);
    }

}
