/*
 * Gives typed access to the checkable item layout. Inflating ResourcesKit.Layout.itemCheck leads
 * into bind, which looks up six required descendants in order. bind stops at the first one missing
 * and throws a NullPointerException that names its resource. The footer is never looked up, so
 * rootView and itemFooter always refer to the same LinearLayout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;

public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final LinearLayout itemFooter;

  public ItemCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
      @NonNull CheckBox itemCheckBox, @NonNull LinearLayout itemContent,
      @NonNull View itemDivider, @NonNull TextView itemSubtitle, @NonNull ShapeableImageView itemImage,
      @NonNull LinearLayout itemFooter) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemCheckBox = itemCheckBox;
    this.itemContent = itemContent;
    this.itemDivider = itemDivider;
    this.itemSubtitle = itemSubtitle;
    this.itemImage = itemImage;
    this.itemFooter = itemFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so bind gets the item root. A true attachToParent
    // therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(ResourcesKit.Layout.itemCheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // Records the id being looked up. If the first four views are found and the subtitle is not,
    // it holds ViewIds.itemSecondary when the exception is built.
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

      id = ResourcesKit.ViewIds.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // The itemSubtitle field is filled from ViewIds.itemSecondary, not from an itemSubtitle id.
      id = ResourcesKit.ViewIds.itemSecondary;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.itemImage;
      ShapeableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The footer is the root layout itself.
      LinearLayout itemFooter = (LinearLayout) rootView;

      // The footer cast above already throws ClassCastException for a root that is not a
      // LinearLayout, so this cast is only reached with a valid root.
      return new ItemCheckBinding((LinearLayout) rootView, itemTitle, itemCheckBox, itemContent,
          itemDivider, itemSubtitle, itemImage, itemFooter);
    }
    // Reached only through a break from the block above, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
