/*
 * Binds the progress bubble layout, whose RelativeLayout root holds a circular progress bar, a
 * bubble image, an icon and a message text. Both inflate overloads build the layout and pass the
 * root to bind. bind looks up the four children by id, casts them to their widget types and throws
 * with the missing id's resource name if any is absent. The root is stored both as rootView and as
 * contentLayout, so those two fields hold the same view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.widget.BubbleImageView;
import com.ixlatro.base.kit.widget.CircularProgressBar;

public final class ProgressBubbleBinding implements ViewBinding {
    
    @NonNull
    public final RelativeLayout rootView;
    
    @NonNull
    public final CircularProgressBar progressBar;
    
    @NonNull
    public final BubbleImageView bubbleImage;
    
    @NonNull
    public final ImageView iconImage;
    
    @NonNull
    public final TextView messageText;
    
    @NonNull
    public final RelativeLayout contentLayout;
    
    /**
     * contentLayout is a separate parameter, but bind passes the root for it, so both fields end
     * up holding one view.
     */
    public ProgressBubbleBinding(@NonNull RelativeLayout rootView,
            @NonNull CircularProgressBar progressBar,
            @NonNull BubbleImageView bubbleImage,
            @NonNull ImageView iconImage,
            @NonNull TextView messageText,
            @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.bubbleImage = bubbleImage;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ProgressBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ProgressBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params, and the optional addView
        // attaches the root afterwards. Passing attachToParent true with a null parent throws.
        var root = inflater.inflate(ResourcesKit.Layout.PROGRESS_BUBBLE, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ProgressBubbleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so breaking out keeps the id of the first view not found.
        // The order is progress bar, bubble image, icon, message. For example, if BUBBLE_ICON and
        // MESSAGE_TEXT are both missing, only BUBBLE_ICON is reported.
        missingId: {
            id = ResourcesKit.ViewIds.PROGRESS_BAR;
            // The cast targets the library's CircularProgressBar type, so a plain progress view
            // under this id would throw ClassCastException rather than reach the null check.
            final CircularProgressBar progressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.BUBBLE_IMAGE;
            final BubbleImageView bubbleImage = (BubbleImageView) ViewBindings.findChildViewById(rootView, id);
            if (bubbleImage == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.BUBBLE_ICON;
            final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.MESSAGE_TEXT;
            final TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // The root is cast only after all four children are found, and it needs no null check
            // because it is not looked up by id. A root that is not a RelativeLayout throws
            // ClassCastException.
            final RelativeLayout contentLayout = (RelativeLayout) rootView;
            // contentLayout is passed twice, once as the root and once as the content field.
            return new ProgressBubbleBinding(contentLayout, progressBar, bubbleImage, iconImage, messageText, contentLayout);
        }
        // Example: if only the message lookup fails, id equals MESSAGE_TEXT, and its full resource
        // name ends the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
