/*
 * Wraps the views of the media_message_row layout in typed fields, so callers can reach each child
 * without doing their own lookups. inflate builds that layout and hands the root to bind. bind can
 * also be called on a view that already exists. bind looks up twelve children by id, casts the
 * root itself to MessageItemView and passes everything to the constructor, throwing as soon as one
 * required child is absent. The object only holds references: apart from inflate, it creates no
 * views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.conversation.message.MessageItemView;

public final class MediaMessageRowBinding implements ViewBinding {
    /**
     * The row's root view; bind passes the same root object both here and in messageView.
     */
    @NonNull
    public final MessageItemView container;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout attachmentFrame;

    @NonNull
    public final ViewStub attachmentStub;

    /**
     * Filled from the media_progress id; a different view from uploadProgress, which comes from
     * progress_bar.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final MessageItemView messageView;

    /**
     * Filled from the label_text id.
     */
    @NonNull
    public final TextView timeText;

    /**
     * Filled from the status_text id.
     */
    @NonNull
    public final TextView captionText;

    @NonNull
    public final ProgressBar uploadProgress;

    @NonNull
    public final ImageView thumbnailView;

    /**
     * Filled from the time_text id, not from label_text.
     */
    @NonNull
    public final TextView sizeText;

    @NonNull
    public final ImageView imageView;

    /**
     * Parameters run in a different order from the fields, so a direct caller must follow this
     * list, as bind does. For example, timeText comes ninth and imageView eleventh.
     */
    public MediaMessageRowBinding(
            @NonNull MessageItemView container,
            @NonNull CheckBox checkBox,
            @NonNull FrameLayout attachmentFrame,
            @NonNull ViewStub attachmentStub,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout bodyLayout,
            @NonNull FrameLayout footerFrame,
            @NonNull MessageItemView messageView,
            @NonNull TextView timeText,
            @NonNull ProgressBar uploadProgress,
            @NonNull ImageView imageView,
            @NonNull TextView captionText,
            @NonNull ImageView thumbnailView,
            @NonNull TextView sizeText
    ) {
        this.container = container;
        this.checkBox = checkBox;
        this.attachmentFrame = attachmentFrame;
        this.attachmentStub = attachmentStub;
        this.progressBar = progressBar;
        this.bodyLayout = bodyLayout;
        this.footerFrame = footerFrame;
        this.messageView = messageView;
        this.timeText = timeText;
        this.captionText = captionText;
        this.uploadProgress = uploadProgress;
        this.thumbnailView = thumbnailView;
        this.sizeText = sizeText;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public MessageItemView getRoot() {
        return container;
    }

    /**
     * Resolves every required child under rootView and stops at the first absent one. Each step
     * writes its id into id before searching, so when a check fails the nested ifs unwind with id
     * still naming that view. For example, if attachmentFrame is absent, id holds attachment_frame
     * and the error names it. A child of the wrong type throws ClassCastException from its cast
     * instead.
     */
    @NonNull
    public static MediaMessageRowBinding bind(@NonNull View rootView) {
        int id = ResourcesKit.ViewIds.check_box;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = ResourcesKit.ViewIds.attachment_frame;
            FrameLayout attachmentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (attachmentFrame != null) {
                id = ResourcesKit.ViewIds.attachment_stub;
                ViewStub attachmentStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (attachmentStub != null) {
                    id = ResourcesKit.ViewIds.media_progress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ResourcesKit.ViewIds.body_layout;
                        LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (bodyLayout != null) {
                            id = ResourcesKit.ViewIds.footer_frame;
                            FrameLayout footerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (footerFrame != null) {
                                // The root becomes messageView. This cast runs only after the
                                // first six children are found, and it throws ClassCastException
                                // if the root is not a MessageItemView.
                                MessageItemView messageView = (MessageItemView) rootView;
                                id = ResourcesKit.ViewIds.label_text;
                                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (timeText != null) {
                                    id = ResourcesKit.ViewIds.progress_bar;
                                    ProgressBar uploadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (uploadProgress != null) {
                                        id = ResourcesKit.ViewIds.image_view;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageView != null) {
                                            id = ResourcesKit.ViewIds.status_text;
                                            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (captionText != null) {
                                                id = ResourcesKit.ViewIds.thumbnail_view;
                                                ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (thumbnailView != null) {
                                                    id = ResourcesKit.ViewIds.time_text;
                                                    TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (sizeText != null) {
                                                        // rootView is passed twice, as container and as
                                                        // messageView.
                                                        return new MediaMessageRowBinding(messageView,
                                                                checkBox, attachmentFrame, attachmentStub, progressBar,
                                                                bodyLayout, footerFrame, messageView, timeText, uploadProgress,
                                                                imageView, captionText, thumbnailView, sizeText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent, LayoutInflater cannot build layout params for the root, so the root's
     * layout_ attributes from XML are not applied.
     */
    @NonNull
    public static MediaMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaMessageRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that inflate returns the row root rather than parent, while
        // parent still supplies layout params; attaching is done by hand below.
        View root = inflater.inflate(ResourcesKit.Layout.media_message_row, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing child still throws, but only once the root
        // is already in parent.
        return bind(root);
    }
}
