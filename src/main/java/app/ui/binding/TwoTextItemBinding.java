/*
 * View binding for an item with two TextViews under a LinearLayout root. bind looks up both views
 * by id and builds the binding, and inflate only inflates the layout before handing the view to
 * bind.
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

import com.ixlatro.base.base.ResourceIds;

public final class TwoTextItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TwoTextItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.Layout.twoTextItem, parent, false);
        // parent must be non-null when attachToParent is true, because the view is added by hand
        // after inflating with attachToRoot false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets either failed lookup jump to one error path; id always holds the
        // last id looked up, so the message names the missing view. For example, if firstText is
        // found and secondText is not, the message names the secondText id.
        missingId:
        {
            id = ResourceIds.Id.firstText;
            TextView firstText = ViewBindings
                    .findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResourceIds.Id.secondText;
            TextView secondText = ViewBindings
                    .findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only here, after both lookups have succeeded.
            return new TwoTextItemBinding((LinearLayout) rootView, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
