package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatro.base.base.R;

/** Binding of layout more_action: the file actions sheet DialogHelper shows. */
public final class MoreActionBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView tvAction0;
    @NonNull public final TextView tvAction1;
    @NonNull public final TextView tvAction2;
    @NonNull public final TextView tvAction6;
    @NonNull public final TextView tvDelete;
    @NonNull public final TextView tvCancel;

    private MoreActionBinding(@NonNull LinearLayout root, @NonNull TextView tvAction0, @NonNull TextView tvAction1, @NonNull TextView tvAction2, @NonNull TextView tvAction6, @NonNull TextView tvDelete, @NonNull TextView tvCancel) {
        this.root = root;
        this.tvAction0 = tvAction0;
        this.tvAction1 = tvAction1;
        this.tvAction2 = tvAction2;
        this.tvAction6 = tvAction6;
        this.tvDelete = tvDelete;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MoreActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreActionBinding bind(@NonNull View rootView) {
        TextView tvAction0 = ViewBindings.findChildViewById(rootView, R.id.tvAction0);
        TextView tvAction1 = ViewBindings.findChildViewById(rootView, R.id.tvAction1);
        TextView tvAction2 = ViewBindings.findChildViewById(rootView, R.id.tvAction2);
        TextView tvAction6 = ViewBindings.findChildViewById(rootView, R.id.tvAction6);
        TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tvDelete);
        TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
        return new MoreActionBinding((LinearLayout) rootView, tvAction0, tvAction1, tvAction2, tvAction6, tvDelete, tvCancel);
    }
}
