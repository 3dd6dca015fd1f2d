/*
 * Binds an item layout rooted at a RelativeLayout that holds one icon, three LinearLayout rows and
 * two badge ImageViews. The inflate overloads build the tree and pass it to bind. bind resolves
 * the six children by id in a fixed order and throws, naming the first id it cannot find. The
 * constructor is only reached after every lookup succeeds, so a binding returned by bind has every
 * field set.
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
import android.widget.RelativeLayout;
import com.ixlatro.base.kit.ResourcesKit.Layout;
import com.ixlatro.base.kit.ResourcesKit.ViewIds;

public final class RelativeItemBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final ImageView iconView;

  @NonNull public final LinearLayout firstRow;

  @NonNull public final LinearLayout secondRow;

  /**
   * secondRow comes from ViewIds.secondRow, while thirdRow comes from ViewIds.rowTwo, the same id
   * ImageRowBinding uses for its secondRow field; here the field names do not follow the id names.
   */
  @NonNull public final LinearLayout thirdRow;

  @NonNull public final ImageView firstBadge;

  /**
   * Filled from ViewIds.badgeView, while firstBadge comes from ViewIds.firstBadge.
   */
  @NonNull public final ImageView secondBadge;

  public RelativeItemBinding(@NonNull RelativeLayout root, @NonNull ImageView iconView, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow, @NonNull ImageView firstBadge, @NonNull ImageView secondBadge) {
    this.root = root;
    this.iconView = iconView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.firstBadge = firstBadge;
    this.secondBadge = secondBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the RelativeLayout root, which bind
    // needs for its cast. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(Layout.relativeItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Order only decides which id is reported. If both firstRow and firstBadge are absent, the
      // break happens at ViewIds.firstRow, and the badge is never looked up.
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

      id = ViewIds.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ViewIds.rowTwo;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ViewIds.firstBadge;
      ImageView firstBadge = ViewBindings.findChildViewById(rootView, id);
      if (firstBadge == null) {
        break missingId;
      }

      id = ViewIds.badgeView;
      ImageView secondBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondBadge == null) {
        break missingId;
      }

      return new RelativeItemBinding((RelativeLayout) rootView, iconView, firstRow, secondRow,
          thirdRow, firstBadge, secondBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
