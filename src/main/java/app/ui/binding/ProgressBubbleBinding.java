package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.widget.BubbleImageView;
import com.ixlatro.base.kit.widget.CircularProgressBar;

/**
 * Binds the PROGRESS_BUBBLE layout: a RelativeLayout root holding a circular progress bar, a
 * bubble image, an icon and a message text.
 */
public final class ProgressBubbleBinding implements LayoutBinding {
    
    @NeverNull
    public final RelativeLayout rootView;
    
    @NeverNull
    public final CircularProgressBar progressBar;
    
    @NeverNull
    public final BubbleImageView bubbleImage;
    
    @NeverNull
    public final ImageView iconImage;
    
    @NeverNull
    public final TextView messageText;
    
    @NeverNull
    public final RelativeLayout contentLayout;
    
    public ProgressBubbleBinding(@NeverNull RelativeLayout rootView,
            @NeverNull CircularProgressBar progressBar,
            @NeverNull BubbleImageView bubbleImage,
            @NeverNull ImageView iconImage,
            @NeverNull TextView messageText,
            @NeverNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.bubbleImage = bubbleImage;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
    }
    
    @Override
    @NeverNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NeverNull
    public static ProgressBubbleBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NeverNull
    public static ProgressBubbleBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent,
            boolean attachToParent) {
        var root = inflater.inflate(ResourcesKit.Layout.PROGRESS_BUBBLE, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * The four children are required and checked in this order; the first one missing is named in
     * the thrown NullPointerException.
     */
    @NeverNull
    public static ProgressBubbleBinding bind(@NeverNull View rootView) {
        int id;
        missingId: {
            id = ResourcesKit.ViewIds.PROGRESS_BAR;
            final CircularProgressBar progressBar = (CircularProgressBar) ViewLookup.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.BUBBLE_IMAGE;
            final BubbleImageView bubbleImage = (BubbleImageView) ViewLookup.findChildViewById(rootView, id);
            if (bubbleImage == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.BUBBLE_ICON;
            final ImageView iconImage = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ResourcesKit.ViewIds.MESSAGE_TEXT;
            final TextView messageText = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // contentLayout is the root itself, cast only after every child lookup succeeds, so a
            // missing child is reported before a wrong root type would show up.
            final RelativeLayout contentLayout = (RelativeLayout) rootView;
            // The same RelativeLayout fills both rootView and contentLayout.
            return new ProgressBubbleBinding(contentLayout, progressBar, bubbleImage, iconImage, messageText, contentLayout);
        }
        // Reached only on a missing child; id names the lookup that failed.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
