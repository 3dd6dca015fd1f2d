/*
 * Binds the page item layout, which has a LinearLayout root and eight required children split
 * across a header and a body: title, icon, avatar, content frame, subtitle and action image. The
 * inflate overloads create the view tree and pass the root to bind. bind resolves each child by id
 * in a fixed order and casts it to the widget type its field declares. Binding succeeds only when
 * all eight children exist; otherwise it throws with the resource name of the first one missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;

public final class PageItemBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout headerLayout;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final ImageView iconImage;
    
    @NonNull
    public final LinearLayout bodyLayout;
    
    @NonNull
    public final ShapeableImageView avatarImage;
    
    @NonNull
    public final FrameLayout contentFrame;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final ImageView actionImage;
    
    /**
     * Arguments are stored in the same order as the fields, with the root first and the eight
     * children after it, matching the call at the end of bind.
     */
    public PageItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout bodyLayout,
            @NonNull ShapeableImageView avatarImage,
            @NonNull FrameLayout contentFrame,
            @NonNull TextView subtitleText,
            @NonNull ImageView actionImage) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.bodyLayout = bodyLayout;
        this.avatarImage = avatarImage;
        this.contentFrame = contentFrame;
        this.subtitleText = subtitleText;
        this.actionImage = actionImage;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static PageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static PageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives the parent only to build fitting layout params, and the root is
        // attached below if requested. attachToParent true requires a non-null parent.
        var root = inflater.inflate(ResourcesKit.Layout.PAGE_ITEM, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static PageItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: header, title, icon, body, avatar, content frame, subtitle,
        // action image. Each stores its id first, so a break leaves id on the earliest missing
        // view. For example, if both the avatar and the subtitle are absent, only AVATAR_IMAGE is
        // reported.
        missingId: {
            id = ResourcesKit.ViewIds.HEADER_LAYOUT;
            // findChildViewById returns null when no view under the root carries this id, and that
            // null triggers the break. A view that exists but has a different type fails the cast
            // with ClassCastException instead.
            final LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.TITLE_TEXT;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.ICON_IMAGE;
            final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.BODY_LAYOUT;
            final LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.AVATAR_IMAGE;
            final ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.CONTENT_FRAME;
            final FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.SUBTITLE_TEXT;
            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.ACTION_IMAGE;
            final ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }
            // The root is cast only after all eight lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            return new PageItemBinding((LinearLayout) rootView, headerLayout, titleText, iconImage, bodyLayout, avatarImage, contentFrame, subtitleText, actionImage);
        }
        // getResourceName turns the integer id into its full resource name, so the message
        // identifies the missing view by name rather than by number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
