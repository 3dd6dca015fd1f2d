/*
 * Holds typed references to the views of the message_row layout. inflate builds that layout and
 * calls bind. bind finds nine children by id, treats the root itself as a MessageItemView and
 * passes everything to the constructor. It throws, naming the first child that is absent.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.conversation.message.MessageItemView;

public final class MessageRowBinding implements ViewBinding {
    /**
     * Root view; bind stores the same object here and in messageView.
     */
    @NonNull
    public final MessageItemView container;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout attachmentFrame;

    @NonNull
    public final ViewStub attachmentStub;

    /**
     * Filled from the label_text id.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final MessageItemView messageView;

    /**
     * Filled from the status_text id.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Filled from the time_text id.
     */
    @NonNull
    public final TextView timeText;

    /**
     * Parameter order differs from field order: after the root come checkBox, attachmentFrame,
     * attachmentStub and bodyLayout, then messageView, then nameText and avatar, then progressBar,
     * statusText and timeText.
     */
    public MessageRowBinding(
            @NonNull MessageItemView container,
            @NonNull CheckBox checkBox,
            @NonNull FrameLayout attachmentFrame,
            @NonNull ViewStub attachmentStub,
            @NonNull LinearLayout bodyLayout,
            @NonNull MessageItemView messageView,
            @NonNull TextView nameText,
            @NonNull ShapeableImageView avatar,
            @NonNull ProgressBar progressBar,
            @NonNull TextView statusText,
            @NonNull TextView timeText
    ) {
        this.container = container;
        this.avatar = avatar;
        this.bodyLayout = bodyLayout;
        this.checkBox = checkBox;
        this.progressBar = progressBar;
        this.attachmentFrame = attachmentFrame;
        this.attachmentStub = attachmentStub;
        this.nameText = nameText;
        this.messageView = messageView;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public MessageItemView getRoot() {
        return container;
    }

    /**
     * Runs nine lookups in a fixed nested order and stops at the first null. id is overwritten
     * just before each lookup, so when the nesting unwinds it still holds the id of the view that
     * was not found. For instance, a layout lacking the avatar leaves id at avatar, and the
     * message names that resource.
     */
    @NonNull
    public static MessageRowBinding bind(@NonNull View rootView) {
        int id = ResourcesKit.ViewIds.check_box;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = ResourcesKit.ViewIds.attachment_frame;
            FrameLayout attachmentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (attachmentFrame != null) {
                id = ResourcesKit.ViewIds.attachment_stub;
                ViewStub attachmentStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (attachmentStub != null) {
                    id = ResourcesKit.ViewIds.body_layout;
                    LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (bodyLayout != null) {
                        // The root is cast only after bodyLayout is found, so a layout missing an
                        // earlier child reports that child rather than a ClassCastException.
                        MessageItemView messageView = (MessageItemView) rootView;
                        id = ResourcesKit.ViewIds.label_text;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (nameText != null) {
                            id = ResourcesKit.ViewIds.avatar;
                            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                            if (avatar != null) {
                                id = ResourcesKit.ViewIds.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = ResourcesKit.ViewIds.status_text;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (statusText != null) {
                                        id = ResourcesKit.ViewIds.time_text;
                                        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (timeText != null) {
                                            return new MessageRowBinding(messageView, checkBox, attachmentFrame,
                                                    attachmentStub, bodyLayout, messageView, nameText, avatar,
                                                    progressBar, statusText, timeText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; the message carries the resource name of the id in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MessageRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root is built standalone, and its XML layout params
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the row's own root.
        View root = inflater.inflate(ResourcesKit.Layout.message_row, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
