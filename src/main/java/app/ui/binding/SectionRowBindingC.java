/*
 * Gives typed access to an inflated row layout, a LinearLayout root holding one required TextView.
 * inflate creates the views and delegates to bind, which resolves the TextView by id and returns a
 * new binding; getRoot exposes the root for placing in a hierarchy.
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

public final class SectionRowBindingC implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public SectionRowBindingC(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionRowBindingC inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionRowBindingC inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated without attaching and added to parent only afterwards, so passing
        // true with a null parent fails.
        View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_tpkkeoc_activity_rubyxc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionRowBindingC bind(@NonNull View rootView) {
        int id = R.id.tv_text_xucdu;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A layout lacking this id fails immediately, with the resource name in the message,
        // instead of producing a binding with a null field.
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or this cast throws.
        return new SectionRowBindingC((LinearLayout) rootView, textView);
    }
}
