/*
 * Binds the layout ResourcesKit.Layout.messageRowWithImages, whose root is a MessageItemView, and
 * exposes its required children as final fields, including two image views, an attachment frame
 * and two progress bars. inflate builds the view tree and passes it to bind, which resolves twelve
 * child ids in a fixed order and throws as soon as one is absent. The root is stored twice, as
 * rootView and messageItem. Several text fields are filled from ids whose names differ from the
 * field names, so the id used in bind, not the field name, decides which view each field holds.
 */
package app.ui.binding;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.conversation.message.MessageItemView;

public final class MessageRowWithImagesBinding implements ViewBinding {
    /**
     * Returned by getRoot, and never replaced after construction.
     */
    @NonNull
    public final MessageItemView rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ViewStub viewStub;

    @NonNull
    public final ProgressBar progressSend;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout attachmentFrame;

    /**
     * Same object as rootView, cast once in bind.
     */
    @NonNull
    public final MessageItemView messageItem;

    /**
     * Holds the view with id ResourcesKit.ViewIds.textView.
     */
    @NonNull
    public final TextView textTime;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imageLeft;

    /**
     * Holds the view with id ResourcesKit.ViewIds.textTime.
     */
    @NonNull
    public final TextView textName;

    @NonNull
    public final ImageView imageRight;

    /**
     * Holds the view with id ResourcesKit.ViewIds.textName.
     */
    @NonNull
    public final TextView textSubtitle;

    /**
     * Argument order must match the field list exactly. Many parameters share a type (three
     * TextViews, two ProgressBars, two ImageViews, two FrameLayouts), so a swap would still
     * compile.
     */
    public MessageRowWithImagesBinding(@NonNull MessageItemView rootView,
            @NonNull CheckBox checkBox,
            @NonNull FrameLayout frameLayout,
            @NonNull ViewStub viewStub,
            @NonNull ProgressBar progressSend,
            @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout attachmentFrame,
            @NonNull MessageItemView messageItem,
            @NonNull TextView textTime,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView imageLeft,
            @NonNull TextView textName,
            @NonNull ImageView imageRight,
            @NonNull TextView textSubtitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.viewStub = viewStub;
        this.progressSend = progressSend;
        this.contentLayout = contentLayout;
        this.attachmentFrame = attachmentFrame;
        this.messageItem = messageItem;
        this.textTime = textTime;
        this.progressBar = progressBar;
        this.imageLeft = imageLeft;
        this.textName = textName;
        this.imageRight = imageRight;
        this.textSubtitle = textSubtitle;
    }

    @Override
    @NonNull
    public MessageItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageRowWithImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageRowWithImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching happens next when requested, and it
        // requires a non-null parent.
        View root = inflater.inflate(ResourcesKit.Layout.messageRowWithImages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageRowWithImagesBinding bind(@NonNull View rootView) {
        // Each successful lookup advances id before the next one, so on failure id still holds the
        // id that was not found. If progressSend is absent, for example, the message names the
        // progressSend id and no later lookup is attempted.
        int id = ResourcesKit.ViewIds.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = ResourcesKit.ViewIds.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = ResourcesKit.ViewIds.viewStub;
                // Found only while the stub is still uninflated, since an inflated ViewStub takes
                // itself out of the hierarchy.
                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (viewStub != null) {
                    id = ResourcesKit.ViewIds.progressSend;
                    // A second ProgressBar besides progressBar; both must be present for the
                    // binding to be built.
                    ProgressBar progressSend = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressSend != null) {
                        id = ResourcesKit.ViewIds.contentLayout;
                        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = ResourcesKit.ViewIds.attachmentFrame;
                            FrameLayout attachmentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (attachmentFrame != null) {
                                // Cast after six lookups succeed; a root of another class fails
                                // with ClassCastException instead of the missing-view message.
                                MessageItemView messageItem = (MessageItemView) rootView;
                                id = ResourcesKit.ViewIds.textView;
                                // The time field is bound to the textView id here; the textTime id
                                // is used two lookups later for textName.
                                TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textTime != null) {
                                    id = ResourcesKit.ViewIds.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        id = ResourcesKit.ViewIds.imageLeft;
                                        ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageLeft != null) {
                                            id = ResourcesKit.ViewIds.textTime;
                                            TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textName != null) {
                                                id = ResourcesKit.ViewIds.imageRight;
                                                ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imageRight != null) {
                                                    id = ResourcesKit.ViewIds.textName;
                                                    // textSubtitle takes the textName id, which makes it
                                                    // the last lookup of the chain.
                                                    TextView textSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textSubtitle != null) {
                                                        // The root is passed as both the first and the
                                                        // eighth argument.
                                                        return new MessageRowWithImagesBinding(
                                                                messageItem,
                                                                checkBox,
                                                                frameLayout,
                                                                viewStub,
                                                                progressSend,
                                                                contentLayout,
                                                                attachmentFrame,
                                                                messageItem,
                                                                textTime,
                                                                progressBar,
                                                                imageLeft,
                                                                textName,
                                                                imageRight,
                                                                textSubtitle
                                                        );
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
        // Built from the last id attempted, so it names the first view in lookup order that was
        // missing.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}
