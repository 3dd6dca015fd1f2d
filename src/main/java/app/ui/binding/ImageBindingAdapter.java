/*
 * A data binding adapter for the imageUrl attribute on ImageView.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/** Loads a bound image url into its view. */
public final class ImageBindingAdapter {

    @BindingAdapter("imageUrl")
    public static void loadImage(@NonNull ImageView view, @Nullable String url) {
        // Glide.with(view) ties the load to the view's host lifecycle, and a new load on the same
        // view replaces the previous request.
        Glide.with(view).load(url).into(view);
    }
}
