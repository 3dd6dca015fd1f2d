/*
 * RecyclerView holder that takes the data binding already attached to its item view, so the view
 * must have been inflated through data binding.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final ViewDataBinding binding;

    @NonNull
    public final ViewDataBinding getBinding() {
        return binding;
    }

    public BindingViewHolder(@NonNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");

        // DataBindingUtil.getBinding returns null for a view not inflated by data binding. The
        // check that follows then throws during construction rather than later, at bind time.
        this.binding = DataBindingUtil.getBinding(view);
        Intrinsics.checkNotNull(this.binding);
    }

    @NonNull
    public final ViewDataBinding getViewBinding() {
        return this.binding;
    }

}
