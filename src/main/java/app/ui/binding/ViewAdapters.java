package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

/** The visibility adapter the state layouts bind; BindingAdapters, where they call it, stays out of the build. */
public final class ViewAdapters {

    @BindingAdapter("visible")
    public static void setVisible(@NonNull View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
