/*
 * Binds a row rooted at a LinearLayout that holds one TextView and three ImageViews. bind resolves
 * the four children by id in order and throws, naming the first id it does not find. The inflate
 * overloads create the tree and then call bind, and FramedItemBinding calls bind on its bottomRow
 * child.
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
import android.widget.TextView;
import com.ixlatro.base.kit.ResourcesKit.Layout;
import com.ixlatro.base.kit.ResourcesKit.ViewIds;

public final class TextIconRowBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  /**
   * Found under ViewIds.titleView, the same id DualIconCardBinding uses for its title. Each
   * binding searches only under its own root view, so the two do not clash.
   */
  @NonNull public final TextView titleView;

  @NonNull public final ImageView iconView;

  @NonNull public final ImageView secondIconView;

  @NonNull public final ImageView thirdIconView;

  public TextIconRowBinding(@NonNull LinearLayout root, @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull ImageView secondIconView, @NonNull ImageView thirdIconView) {
    this.root = root;
    this.titleView = titleView;
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.thirdIconView = thirdIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextIconRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextIconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflate keeps the returned view the row's LinearLayout; with
    // attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(Layout.textIconRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextIconRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.rowIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.rowSecondIcon;
      ImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
      if (secondIconView == null) {
        break missingId;
      }

      id = ViewIds.rowThirdIcon;
      ImageView thirdIconView = ViewBindings.findChildViewById(rootView, id);
      if (thirdIconView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; when bind is reached from FramedItemBinding, this is the
      // view found under ViewIds.bottomRow.
      return new TextIconRowBinding((LinearLayout) rootView, titleView, iconView, secondIconView,
          thirdIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
