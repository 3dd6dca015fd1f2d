/*
 * Binds an item layout rooted at a FrameLayout that holds four ImageViews, two TextViews and two
 * nested row bindings. inflate builds the tree and passes it to bind, which finds each child by id
 * in order. For the two row children, bind hands the found view to ImageRowBinding.bind or
 * TextIconRowBinding.bind, so those rows' own children are checked as part of this bind. The first
 * missing id at either level ends binding with an exception.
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
import android.widget.TextView;
import com.ixlatro.base.kit.ResourcesKit.Layout;
import com.ixlatro.base.kit.ResourcesKit.ViewIds;

public final class FramedItemBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final ImageView iconView;

  @NonNull public final TextView titleView;

  /**
   * Wraps the child found under ViewIds.leftRow; that row's icon, rows and badge are reached
   * through this binding's fields, not through fields on this class.
   */
  @NonNull public final ImageRowBinding leftRow;

  @NonNull public final ImageView badgeView;

  @NonNull public final TextView subtitleView;

  @NonNull public final TextIconRowBinding bottomRow;

  @NonNull public final ImageView arrowView;

  public FramedItemBinding(@NonNull FrameLayout root, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull ImageRowBinding leftRow, @NonNull ImageView badgeView, @NonNull TextView subtitleView, @NonNull TextIconRowBinding bottomRow, @NonNull ImageView arrowView) {
    this.root = root;
    this.iconView = iconView;
    this.titleView = titleView;
    this.leftRow = leftRow;
    this.badgeView = badgeView;
    this.subtitleView = subtitleView;
    this.bottomRow = bottomRow;
    this.arrowView = arrowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FramedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below so that bind gets the inflated FrameLayout and not the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(Layout.framedItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramedItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = ViewIds.framedIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.framedTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.leftRow;
      View leftRow = ViewBindings.findChildViewById(rootView, id);
      if (leftRow == null) {
        break missingId;
      }
      // The nested bind runs before badgeView is looked up. So if a child inside this row is
      // missing, the exception names that child's id, even when framedBadge is missing too. The
      // row view must also be a LinearLayout, because ImageRowBinding.bind casts it.
      ImageRowBinding binding_leftRow = ImageRowBinding.bind(leftRow);

      id = ViewIds.framedBadge;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ViewIds.framedSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.bottomRow;
      View bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }
      // As with the left row, the view under ViewIds.bottomRow must be a LinearLayout holding
      // TextIconRowBinding's four children. Otherwise this call throws before arrowView is
      // checked.
      TextIconRowBinding binding_bottomRow = TextIconRowBinding.bind(bottomRow);

      id = ViewIds.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; the two rows are passed as their bindings, not as
      // the raw views found above.
      return new FramedItemBinding((FrameLayout) rootView, iconView, titleView, binding_leftRow,
          badgeView, subtitleView, binding_bottomRow, arrowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
