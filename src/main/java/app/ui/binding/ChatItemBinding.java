/*
 * Wraps an inflated chat item layout whose root is a LinearLayout and keeps a typed reference to
 * its one required TextView. Both inflate overloads inflate without attaching, optionally add the
 * view to the parent, and then hand it to bind, which looks up the child by id and fails fast if
 * it is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zjsoftech.ixlatro.R;

public final class ChatItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public ChatItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootLayout = linearLayout;
        this.textView = textView;
    }

    @NonNull
    public static ChatItemBinding bind(@NonNull View view) {
        // A missing child throws NullPointerException naming the resource id. The root cast below
        // assumes the layout's root is a LinearLayout.
        int id = R.id.tv_text_mjfqd;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new ChatItemBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the view is returned detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches by itself, so the view is added to the parent at most once.
        // When attachToParent is true, viewGroup must be non-null.
        View view = layoutInflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_buijutb_activity_cvxjhc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
