/*
 * Binds the profile_card layout into one object: a ConstraintLayout root holding a title text, an
 * avatar image and a subtitle text. inflate builds the layout and calls bind. bind finds the three
 * children by id and throws, naming the first one that is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.ixlatro.base.kit.ResourcesKit;

public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ShapeableImageView avatar;

    /**
     * bind sets this to the root itself, so it is the same object as container.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Filled from the label_text id.
     */
    @NonNull
    public final TextView title;

    /**
     * Parameters come in the order container, title, avatar, subtitle, contentLayout, which
     * differs from the field order.
     */
    public ProfileCardBinding(
            @NonNull ConstraintLayout container,
            @NonNull TextView title,
            @NonNull ShapeableImageView avatar,
            @NonNull AppCompatTextView subtitle,
            @NonNull ConstraintLayout contentLayout
    ) {
        this.container = container;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return container;
    }

    /**
     * id tracks the lookup in progress, so the thrown message names the first missing child. A
     * root that is not a ConstraintLayout throws ClassCastException, but only after all three
     * children are found.
     */
    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        int id = ResourcesKit.ViewIds.label_text;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ResourcesKit.ViewIds.avatar;
            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = ResourcesKit.ViewIds.subtitle;
                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    // rootView is cast twice, once directly for container and once through
                    // contentLayout, both times to the same object.
                    return new ProfileCardBinding((ConstraintLayout) rootView, title, avatar, subtitle, contentLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here; attaching, if requested, happens by hand below
        // and needs parent to be non-null.
        View root = inflater.inflate(ResourcesKit.Layout.profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
