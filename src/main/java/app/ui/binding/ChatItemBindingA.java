/*
 * Wraps one inflated chat item layout whose root is a LinearLayout holding a required TextView.
 * Both inflate overloads end in bind, which finds the text view under the root and builds the
 * binding, so a layout without that id fails at bind time rather than on first use.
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

public final class ChatItemBindingA implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final TextView textView;

    public ChatItemBindingA(@NonNull LinearLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatItemBindingA inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for a container, so the root
        // keeps none until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemBindingA inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params while attach stays false;
        // the view is added by hand afterwards, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_esymvr_activity_dcyyzb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemBindingA bind(@NonNull View rootView) {
          TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_ayyxm);
            if (textView == null) {
                String missingId = rootView.getResources().getResourceName(R.id.tv_text_ayyxm);
                // The message carries the resolved resource name of the missing id, not its
                // number.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

        return new ChatItemBindingA((LinearLayout) rootView, textView);
    }
}
