/*
 * Connects an inflated layout to an image field and a text field. inflate builds the tree,
 * optionally attaches it, and passes it to bind. bind looks up both children and wraps them with
 * the root. If either child is missing, a NullPointerException names the first ID that could not
 * be found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlatro.base.kit.R;

public final class IconTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;


    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public IconTextBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
                            @NonNull TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that the parent only supplies layout params. Attaching is
        // then done explicitly when requested.
        View root = inflater.inflate(R.layout.icon_text_layout, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {

        int id;
        // id is reassigned before each lookup, so a break reports the ID that just failed. For
        // example, if the icon is found but the title is not, the error names the title ID.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
            return new IconTextBinding((LinearLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
