/*
 * Binds the layout ResourcesKit.Layout.messageRowWithAvatar, whose root is a MessageItemView,
 * exposing its required child views as final fields. inflate creates the view tree and hands it to
 * bind. bind looks up each child in a fixed order and builds the binding only when every lookup
 * succeeds. The root appears twice, as rootView and messageItem, and both refer to the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.conversation.message.MessageItemView;

public final class MessageRowWithAvatarBinding implements ViewBinding {
    @NonNull
    public final MessageItemView rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ViewStub viewStub;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Same object as rootView; bind casts the root once and passes it to both parameters.
     */
    @NonNull
    public final MessageItemView messageItem;

    /**
     * Filled from the view with id ResourcesKit.ViewIds.textView, not from an id named after this
     * field.
     */
    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textName;

    public MessageRowWithAvatarBinding(@NonNull MessageItemView rootView,
            @NonNull CheckBox checkBox,
            @NonNull FrameLayout frameLayout,
            @NonNull ViewStub viewStub,
            @NonNull LinearLayout contentLayout,
            @NonNull MessageItemView messageItem,
            @NonNull TextView textPrimary,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ProgressBar progressBar,
            @NonNull TextView textTime,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.viewStub = viewStub;
        this.contentLayout = contentLayout;
        this.messageItem = messageItem;
        this.textPrimary = textPrimary;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.textTime = textTime;
        this.textName = textName;
    }

    @Override
    @NonNull
    public MessageItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageRowWithAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageRowWithAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here because attachToRoot is false, and attachment is
        // done separately below; a null parent with attachToParent true makes addView throw
        // NullPointerException.
        View root = inflater.inflate(ResourcesKit.Layout.messageRowWithAvatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageRowWithAvatarBinding bind(@NonNull View rootView) {
        // id always holds the most recently requested id, so when any lookup returns null the
        // exception below names exactly that view; for example, if checkBox and frameLayout
        // resolve but viewStub does not, the message reports the viewStub resource name.
        int id = ResourcesKit.ViewIds.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = ResourcesKit.ViewIds.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = ResourcesKit.ViewIds.viewStub;
                // A ViewStub removes itself from the hierarchy when inflated, so this lookup
                // succeeds only while the stub is still uninflated; binding a row after inflating
                // its stub ends in the exception below.
                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (viewStub != null) {
                    id = ResourcesKit.ViewIds.contentLayout;
                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        // The root is cast only after the first four lookups succeed; a root that
                        // is not a MessageItemView fails here with ClassCastException rather than
                        // the missing-view exception.
                        MessageItemView messageItem = (MessageItemView) rootView;
                        id = ResourcesKit.ViewIds.textView;
                        TextView textPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textPrimary != null) {
                            id = ResourcesKit.ViewIds.avatarImage;
                            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                            if (avatarImage != null) {
                                id = ResourcesKit.ViewIds.progressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = ResourcesKit.ViewIds.textTime;
                                    TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textTime != null) {
                                        id = ResourcesKit.ViewIds.textName;
                                        TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textName != null) {
                                            // Reached only when all nine child lookups returned
                                            // non-null views.
                                            return new MessageRowWithAvatarBinding(
                                                    messageItem,
                                                    checkBox,
                                                    frameLayout,
                                                    viewStub,
                                                    contentLayout,
                                                    messageItem,
                                                    textPrimary,
                                                    avatarImage,
                                                    progressBar,
                                                    textTime,
                                                    textName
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
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}
