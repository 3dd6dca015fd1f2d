/*
 * Gives typed access to the card item layout. The inflate overloads inflate
 * ResourcesKit.Layout.itemCard and hand the root to bind, which looks up five required child
 * views, casts the root to LinearLayout and returns the instance. A view that cannot be found
 * aborts binding with a NullPointerException that names its resource, so every field of a returned
 * instance is set.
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
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardValue;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView itemSecondary;

  @NonNull
  public final ShapeableImageView itemImage;

  public ItemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cardLabel,
      @NonNull TextView cardValue, @NonNull TextView content, @NonNull TextView itemSecondary,
      @NonNull ShapeableImageView itemImage) {
    this.rootView = rootView;
    this.cardLabel = cardLabel;
    this.cardValue = cardValue;
    this.content = content;
    this.itemSecondary = itemSecondary;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root. When attachToParent is
    // true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(ResourcesKit.Layout.itemCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below reports the id that failed. For example,
    // if cardLabel and cardValue are found but content is absent, it still holds ViewIds.content.
    int id;
    missingId: {
      id = ResourcesKit.ViewIds.cardLabel;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.cardValue;
      TextView cardValue = ViewBindings.findChildViewById(rootView, id);
      if (cardValue == null) {
        break missingId;
      }

      // Here this id resolves to a TextView. findChildViewById searches only below this root, so
      // the dialog layout's EditText with the same id does not interfere.
      id = ResourcesKit.ViewIds.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.itemSecondary;
      TextView itemSecondary = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondary == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.itemImage;
      ShapeableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemCardBinding((LinearLayout) rootView, cardLabel, cardValue, content,
          itemSecondary, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
