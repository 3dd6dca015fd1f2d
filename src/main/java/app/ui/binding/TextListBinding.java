/*
 * Binds the text_list layout: a LinearLayout root with a title TextView and a RecyclerView found
 * under the recycler_view ID. inflate creates the view tree and bind resolves the title first,
 * then the list, throwing with the resource name of the first child that is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Stores the views bind found; a caller building it directly must pass views from this layout.
     */
    public TextListBinding(@NonNull LinearLayout rootLayout1, @NonNull TextView titleText,
                           @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout1;
        this.titleText = titleText;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TextListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attach) {
        // The parent only shapes the root's layout params here. The root is added to it afterwards
        // when attach is true, which then requires a non-null parent.
        View root = inflater.inflate(com.ixlatro.base.kit.ResourcesKit.Layout.text_list, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextListBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a break leaves it naming the absent view.
        int id;
        // A missing child view breaks out to the error below, which reports its ID.
        missingId: {
            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.recycler_view;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // The root is cast, not searched for; a non-LinearLayout root throws
            // ClassCastException.
            return new TextListBinding((LinearLayout) rootView, titleText, itemList);
        }
        // For example, if the title is present but the list is not, id equals
        // ViewIds.recycler_view and that resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
