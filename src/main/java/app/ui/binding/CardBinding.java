/*
 * Holds typed references to the card layout's views: a LinearLayout root and seven children.
 * inflate builds the layout, adds it to the parent only if asked, and passes it to bind. bind
 * looks up each child by id in a fixed order and fails with the resource name of the first child
 * it cannot find.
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
import com.ixlatro.base.kit.ResourcesKit;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout actions;

  public CardBinding(@NonNull LinearLayout root, @NonNull LinearLayout body,
      @NonNull ImageView image, @NonNull TextView caption, @NonNull ImageView thumbnail,
      @NonNull FrameLayout frame, @NonNull TextView label, @NonNull LinearLayout actions) {
    this.root = root;
    this.body = body;
    this.image = image;
    this.caption = caption;
    this.thumbnail = thumbnail;
    this.frame = frame;
    this.label = label;
    this.actions = actions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout parameters.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(ResourcesKit.Layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourcesKit.ViewIds.body;
      // findChildViewById searches beneath rootView. A null result here sends control to the error
      // path with id already naming this view.
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // The order of the checks sets which id is reported: if both image and label are missing,
      // the message names image. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new CardBinding((LinearLayout) rootView, body, image, caption, thumbnail, frame, label, actions);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
