/*
 * Inflates the share_dialog layout and keeps its root LinearLayout, recycler view and close button
 * in fields, so callers reach the views without repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlatro.base.kit.R;

/** Binds the share dialog's app list and its close button. */
public final class ShareDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView closeButton;

    private ShareDialogBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView, @NonNull TextView closeButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call always passes false and adds the view afterwards, so the inflater
        // returns the layout root rather than the parent, which the LinearLayout cast relies on.
        // With attachToParent true, the parent must not be null.
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ShareDialogBinding((LinearLayout) root, root.findViewById(R.id.recycler_view), root.findViewById(R.id.close_button));
    }
}
