/*
 * Connects an inflated layout to a typed field. inflate produces the view tree, optionally
 * attaches it, and hands it to bind. bind resolves the single required text view and pairs it with
 * the root. A missing child raises a NullPointerException that names the absent resource ID.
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

public final class RsfluTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;


    @NonNull
    public final TextView textView;

    public RsfluTextBinding(@NonNull LinearLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RsfluTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RsfluTextBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false, so a given parent only shapes the layout params. Attaching,
        // when asked for, happens explicitly afterwards.
        View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_zulusib_activity_ikahuc, parent, false);
        // parent must not be null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RsfluTextBinding bind(@NonNull View rootView) {

        int id;
        // Breaking out skips the return and reaches the error path, where id still holds the ID
        // whose lookup failed.
        missingId: {
            id = R.id.tv_text_rsflu;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
            return new RsfluTextBinding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
