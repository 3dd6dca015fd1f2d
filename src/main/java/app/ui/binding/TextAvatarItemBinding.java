/*
 * Binds the text_avatar_item layout: a LinearLayout root with a title text, an avatar image, a
 * footer layout and a footer text. inflate builds the layout and passes it to bind. bind looks up
 * the four children in order and throws, naming the first one that is missing.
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

import com.google.android.material.imageview.ShapeableImageView;

import com.ixlatro.base.kit.ResourcesKit;

public final class TextAvatarItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    /**
     * bind stores the root here, the same object as container.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Filled from the item_avatar id.
     */
    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView title;

    /**
     * Parameter order is container, title, contentLayout, avatar, footerLayout, footerText, which
     * differs from the field order.
     */
    public TextAvatarItemBinding(
            @NonNull LinearLayout container,
            @NonNull TextView title,
            @NonNull LinearLayout contentLayout,
            @NonNull ShapeableImageView avatar,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView footerText
    ) {
        this.container = container;
        this.contentLayout = contentLayout;
        this.avatar = avatar;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return container;
    }

    /**
     * The root is cast to LinearLayout right after title is found and before the avatar lookup. So
     * a root with a title that is not a LinearLayout throws ClassCastException even if later
     * children are missing. id always holds the last id searched, so the thrown message names the
     * missing child: footer_text, for example, when only that one is absent.
     */
    @NonNull
    public static TextAvatarItemBinding bind(@NonNull View rootView) {
        int id = ResourcesKit.ViewIds.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = ResourcesKit.ViewIds.item_avatar;
            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = ResourcesKit.ViewIds.footer_layout;
                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (footerLayout != null) {
                    id = ResourcesKit.ViewIds.footer_text;
                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (footerText != null) {
                        // rootView fills both container and contentLayout.
                        return new TextAvatarItemBinding((LinearLayout) rootView, title, contentLayout, avatar, footerLayout, footerText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextAvatarItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against parent for layout params but returns the item's own root, because
        // attachToRoot is false.
        View root = inflater.inflate(ResourcesKit.Layout.text_avatar_item, parent, false);
        if (attachToParent) {
            // parent must be non-null here; otherwise attaching throws NullPointerException before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }
}
