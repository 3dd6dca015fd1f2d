/*
 * Gives typed access to the image checkable item layout, ResourcesKit.Layout.itemCheckImage, with
 * the same fields as the detailed variant. Both inflate overloads end in bind, which looks up
 * eight required descendants in order, reuses the root as the footer and returns a fully populated
 * instance. A missing view stops binding at once with a NullPointerException carrying that view's
 * resource name.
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

public final class ItemCheckImageBinding implements ViewBinding {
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
   * Set by bind to the root itself, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout itemFooter;

  public ItemCheckImageBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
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
  public static ItemCheckImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind works on the item root. Attaching happens afterwards, and
    // only with a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourcesKit.Layout.itemCheckImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckImageBinding bind(@NonNull View rootView) {
    // Keeps the id being resolved. If every lookup through itemSecondary succeeds and itemImage
    // fails, the message names ViewIds.itemImage.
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

      // findChildViewById searches the subtrees of the root's children, so this LinearLayout need
      // not be a direct child.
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

      // itemTitle, itemSubtitle and itemSecondary are all TextViews, so only the argument order
      // keeps them in the right fields. It must match the constructor's parameter order.
      return new ItemCheckImageBinding((LinearLayout) rootView, itemTitle, itemCheckBox,
          itemContent, itemSubtitle, itemDivider, itemIcon, itemSecondary, itemImage, itemFooter);
    }
    // Runs only after a break. id still holds the failed lookup, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
