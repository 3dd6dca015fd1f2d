/*
 * Binds a row rooted at a LinearLayout that holds two ImageViews and two LinearLayouts. bind looks
 * up the four children by id in order and either returns the binding or throws, naming the first
 * id it does not find. The inflate overloads create the tree and call bind. FramedItemBinding also
 * calls bind on its leftRow child, so this check runs inside that binding too.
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
import android.widget.LinearLayout;
import com.ixlatro.base.kit.ResourcesKit.Layout;
import com.ixlatro.base.kit.ResourcesKit.ViewIds;

public final class ImageRowBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView iconView;

  @NonNull public final LinearLayout firstRow;

  /**
   * Filled from ViewIds.rowTwo, not from an id named after the field, so renaming that id in the
   * layout means changing the lookup in bind as well.
   */
  @NonNull public final LinearLayout secondRow;

  @NonNull public final ImageView badgeView;

  public ImageRowBinding(@NonNull LinearLayout root, @NonNull ImageView iconView, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull ImageView badgeView) {
    this.root = root;
    this.iconView = iconView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params here, and attaching goes through addView so that bind sees
    // the row's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(Layout.imageRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = ViewIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ViewIds.rowTwo;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ViewIds.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // The cast means the bound view must itself be a LinearLayout, including when
      // FramedItemBinding passes in its leftRow child.
      return new ImageRowBinding((LinearLayout) rootView, iconView, firstRow, secondRow, badgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
