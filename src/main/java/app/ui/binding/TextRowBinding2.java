/*
 * Binds a row layout with three text views. bind finds the message, subtitle and title TextViews
 * under a LinearLayout root and keeps them as fields, and the inflate overloads create the layout
 * and pass the result to bind. A missing view fails with a NullPointerException that names the
 * resource that was not found.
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

public final class TextRowBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public TextRowBinding2(@NonNull LinearLayout rootView, @NonNull TextView messageView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRowBinding2 bind(@NonNull View rootView) {
        // id 保存最后查找的视图，用于缺失时的错误信息
        int id = com.ixlatro.base.kit.ResourcesKit.ViewIds.message_view;
        // Lookups stop at the first absent view. For example, with the message present and the
        // subtitle missing, the error names subtitle_view and the title is never searched.
        TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageView != null) {
            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.subtitle_view;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = com.ixlatro.base.kit.ResourcesKit.ViewIds.title_view;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // The root is cast to LinearLayout, so bind expects the row's root to be that
                    // type.
                    return new TextRowBinding2((LinearLayout) rootView, messageView, subtitleView, titleView);
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row is not attached and gets no parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, because inflating with
        // attach true would return the parent instead of the row root that bind needs.
        View root = inflater.inflate(com.ixlatro.base.kit.ResourcesKit.Layout.text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
