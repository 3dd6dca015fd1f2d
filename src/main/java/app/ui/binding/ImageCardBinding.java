/*
 * Holds typed references to the views of the image_card layout so callers avoid repeated lookups.
 * Both inflate overloads build the tree from ResourcesKit.Layout.image_card and pass it to bind,
 * which looks up eight child views by id in a fixed order and stops at the first one that is
 * absent. Every field is final and set once in the constructor, and getRoot returns the root
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;

public final class ImageCardBinding implements ViewBinding {
  /** The root view of {@code layout/image_card} — same instance, just typed. */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Filled in bind from the header_layout id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ShapeableImageView photo;

  /**
   * Filled in bind from the photo_frame id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView badgeImage;

  public ImageCardBinding(@NonNull LinearLayout rootLayout,
                          @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
                          @NonNull ImageView iconImage, @NonNull LinearLayout bodyLayout,
                          @NonNull ShapeableImageView photo, @NonNull FrameLayout frameLayout,
                          @NonNull TextView captionText, @NonNull ImageView badgeImage) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bodyLayout = bodyLayout;
    this.photo = photo;
    this.frameLayout = frameLayout;
    this.captionText = captionText;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout and binds its views — the view-binding factory.
   * The same shape a generated ViewBinding's {@code inflate} has.
   */
  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  /** Full-arg inflater, same role as a generated ViewBinding's. */
  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent, while a given parent still supplies layout params.
    View root = inflater.inflate(ResourcesKit.Layout.image_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of an already-inflated view tree, the bind-only form. */
  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this labeled block leaves
    // id naming the first view not found; e.g. if header_text resolves but header_icon does not,
    // the message names the header_icon resource and later ids are never searched.
    missingId: {
      id = ResourcesKit.ViewIds.header_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.header_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.header_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.photo_image;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.photo_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; all eight children
      // are non-null here.
      return new ImageCardBinding((LinearLayout) rootView, contentLayout, titleText, iconImage, bodyLayout, photo, frameLayout, captionText, badgeImage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
