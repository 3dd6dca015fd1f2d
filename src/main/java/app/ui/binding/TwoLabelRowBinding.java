/*
 * Binds the layout ResourcesKit.Layout.twoLabelRow, a LinearLayout root with a label TextView and
 * a value TextView. inflate creates the tree and hands it to bind, which finds both children and
 * throws, naming whichever is missing first.
 */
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

import com.ixlatro.base.kit.ResourcesKit;

public final class TwoLabelRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textValue;

    /**
     * Both text parameters have the same type, so swapping label and value would still compile;
     * bind passes them in field order.
     */
    public TwoLabelRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textLabel,
            @NonNull TextView textValue) {
        this.rootView = rootView;
        this.textLabel = textLabel;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLabelRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoLabelRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params; the view is added to it afterwards when
        // attachToParent is true.
        View root = inflater.inflate(ResourcesKit.Layout.twoLabelRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLabelRowBinding bind(@NonNull View rootView) {
        // If textLabel is found but textValue is not, id has already moved to the textValue id, so
        // the exception reports that one.
        int id = ResourcesKit.ViewIds.textLabel;
        TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textLabel != null) {
            id = ResourcesKit.ViewIds.textValue;
            TextView textValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textValue != null) {
                return new TwoLabelRowBinding((LinearLayout) rootView, textLabel, textValue);
            }
        }
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}
