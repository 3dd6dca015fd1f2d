/*
 * Holds typed references to the views of the avatar item layout: its LinearLayout root and seven
 * children looked up by ID. Both inflate overloads end in bind, which resolves every child in a
 * fixed order and either returns a fully populated binding or throws naming the first ID it could
 * not find. All fields are final and set once in the constructor, so a binding never changes which
 * views it points to.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import com.ixlatro.base.kit.ResourcesKit.Layout;
import com.ixlatro.base.kit.ResourcesKit.ViewIds;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView descText;

  /**
   * Stores the given views as they are with no checks; bind is the route that guarantees each one
   * was actually found.
   */
  public AvatarItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView nameText, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout badgeLayout, @NonNull ShapeableImageView coverImage,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.contentContainer = contentContainer;
    this.badgeLayout = badgeLayout;
    this.coverImage = coverImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params; the root
   * is added by hand when attachToParent is true, and doing that with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.avatarItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before testing the result, so breaking out leaves id
    // holding the first missing view, e.g. if headerContainer is found but avatarImage is not, the
    // message names avatarImage.
    missingId: {
      id = ViewIds.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.badgeLayout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = ViewIds.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so another root type throws ClassCastException even
      // when all seven children exist.
      return new AvatarItemBinding((LinearLayout) rootView, headerContainer, avatarImage, nameText,
          contentContainer, badgeLayout, coverImage, descText);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
