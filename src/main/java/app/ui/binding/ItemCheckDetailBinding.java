/*
 * Gives typed access to the detailed checkable item layout, ResourcesKit.Layout.itemCheckDetail.
 * The inflate overloads inflate that layout and pass its root to bind. bind resolves eight
 * required descendants in a fixed order and then treats the root itself as the footer. The first
 * view not found ends binding with a NullPointerException naming its resource, so no instance is
 * ever built with a missing view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;

public final class ItemCheckDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemSecondary;

  @NonNull
  public final ShapeableImageView itemImage;

  /**
   * Not a separate child: bind stores the root here, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout itemFooter;

  public ItemCheckDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
      @NonNull CheckBox itemCheckBox, @NonNull LinearLayout itemContent,
      @NonNull TextView itemSubtitle, @NonNull View itemDivider, @NonNull ImageView itemIcon,
      @NonNull TextView itemSecondary, @NonNull ShapeableImageView itemImage,
      @NonNull LinearLayout itemFooter) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemCheckBox = itemCheckBox;
    this.itemContent = itemContent;
    this.itemSubtitle = itemSubtitle;
    this.itemDivider = itemDivider;
    this.itemIcon = itemIcon;
    this.itemSecondary = itemSecondary;
    this.itemImage = itemImage;
    this.itemFooter = itemFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated item root, not the parent, reaches bind. When
    // attachToParent is true, a non-null parent is required.
    View root = inflater.inflate(ResourcesKit.Layout.itemCheckDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckDetailBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. For example, if the fifth lookup, itemDivider, finds
    // nothing, the break leaves id equal to ViewIds.itemDivider, and that is the name reported.
    int id;
    missingId: {
      id = ResourcesKit.ViewIds.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.itemCheckBox;
      CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.itemContent;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.itemSubtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // Subtitle and secondary text have separate ids here, unlike the plain checkable item, so
      // both views must exist in the layout.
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

      // The footer is the root layout itself.
      LinearLayout itemFooter = (LinearLayout) rootView;

      // Arguments must follow the constructor order, where subtitle comes before divider. Swapping
      // two of the TextView arguments would still compile but would bind the wrong views.
      return new ItemCheckDetailBinding((LinearLayout) rootView, itemTitle, itemCheckBox,
          itemContent, itemSubtitle, itemDivider, itemIcon, itemSecondary, itemImage, itemFooter);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
