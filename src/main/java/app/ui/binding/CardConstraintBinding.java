/*
 * Binds the cardConstraint layout, a ConstraintLayout root holding an image and two text views, to
 * typed fields. Both inflate overloads inflate the layout and give the root to bind. bind finds
 * each child by id in a fixed order. The first child not found stops the search and raises a
 * NullPointerException naming that id's resource, so a binding exists only when all three children
 * are present.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlatro.base.kit.ResourcesKit.Layout;
import com.ixlatro.base.kit.ResourcesKit.ViewIds;

public final class CardConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  /**
   * Not a child view: bind sets it to the root, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardSubtitle;

  public CardConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView cardTitle,
      @NonNull TextView cardSubtitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.contentLayout = contentLayout;
    this.cardTitle = cardTitle;
    this.cardSubtitle = cardSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching. addView below attaches only when
    // attachToParent is true.
    View root = inflater.inflate(Layout.cardConstraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardConstraintBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.cardImage;
      // Searches the views below rootView and returns null when none carries the id.
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitle;
      TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      return new CardConstraintBinding((ConstraintLayout) rootView, cardImage, contentLayout,
          cardTitle, cardSubtitle);
    }
    // id still holds the last id tried. For example, with the image and title present but no
    // subtitle, it is ViewIds.cardSubtitle, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
