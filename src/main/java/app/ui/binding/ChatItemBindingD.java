/*
 * Binds one chat item layout: a LinearLayout root with one required TextView inside. Each inflate
 * overload inflates and then calls bind, which searches below the root for the text view, so a
 * layout lacking that id fails as soon as it is bound.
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

public final class ChatItemBindingD implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final TextView textView;

    public ChatItemBindingD(@NonNull LinearLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatItemBindingD inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout params are generated for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemBindingD inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only for layout params, with attach false; the manual addView means
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_xouuqfb_activity_cbngta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemBindingD bind(@NonNull View rootView) {
          TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_fqrbp);
            if (textView == null) {
                String missingId = rootView.getResources().getResourceName(R.id.tv_text_fqrbp);
                // The message uses the resource name of the id that was not found.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

        return new ChatItemBindingD((LinearLayout) rootView, textView);
    }
}
