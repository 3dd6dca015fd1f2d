/*
 * Inflates dialog_forget_again and keeps its root and five child views as fields. They are looked
 * up once at construction, so callers read fields instead of searching the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixviria.qixunda.im.R;

/** Binds the forget/again dialog's icon, message, note and its two buttons. */
public final class DialogForgetAgainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView message, note, btnForget, btnAgain;

    private DialogForgetAgainBinding(@NonNull View root) {
        // The layout's root has to be a LinearLayout for this cast.
        this.root = (LinearLayout) root;
        icon = root.findViewById(R.id.icon);
        message = root.findViewById(R.id.message);
        note = root.findViewById(R.id.note);
        btnForget = root.findViewById(R.id.btn_forget);
        btnAgain = root.findViewById(R.id.btn_again);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogForgetAgainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForgetAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding by hand means the returned view is always the
        // layout's root; inflating with attach set would return the parent.
        View root = inflater.inflate(R.layout.dialog_forget_again, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogForgetAgainBinding(root);
    }
}
