/*
 * Binds the item_stats layout, a FrameLayout root that holds a badge container and four text
 * views, to a holder with one final field per view. inflate builds the tree and passes it to bind,
 * which looks up the five children in a fixed order and constructs the holder only when every
 * lookup succeeds. If a lookup fails, the resource name of the first missing id goes into a
 * NullPointerException, so the error names exactly which view the layout lacks.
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
import android.widget.TextView;

import com.ixviria.qixunda.im.R;

public final class ItemStatsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout badgeContainer;

  /**
   * bind sets this to the same object as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  public ItemStatsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout badgeContainer,
      @NonNull FrameLayout iconContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.iconContainer = iconContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the inflated root, while a
    // non-null parent still supplies layout parameters. If attachToParent is true, parent must not
    // be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The order of the lookups fixes which id is reported. With both badgeContainer and
      // countText absent, the badgeContainer name is thrown.
      id = R.id.badgeContainer;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root view also serves as the icon container.
      return new ItemStatsBinding((FrameLayout) rootView, badgeContainer,
          (FrameLayout) rootView, titleText, subtitleText, countText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
