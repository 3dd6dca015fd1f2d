/*
 * Holds typed references to a card layout whose root is a LinearLayout holding five ImageViews and
 * two TextViews. Both inflate overloads create the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order and either builds the binding or throws at the first id it
 * cannot find. Callers then reach the children through the public final fields and get the tree
 * itself from getRoot.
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

/**
 * Every field is assigned once in the constructor and is non-null when the binding comes from
 * bind; code that calls the public constructor directly must keep that rule itself.
 */
public final class DualIconCardBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView iconView;

  @NonNull public final ImageView secondIconView;

  @NonNull public final TextView titleView;

  @NonNull public final ImageView thirdIconView;

  @NonNull public final ImageView fourthIconView;

  @NonNull public final TextView subtitleView;

  @NonNull public final ImageView fifthIconView;

  public DualIconCardBinding(@NonNull LinearLayout root, @NonNull ImageView iconView, @NonNull ImageView secondIconView, @NonNull TextView titleView, @NonNull ImageView thirdIconView, @NonNull ImageView fourthIconView, @NonNull TextView subtitleView, @NonNull ImageView fifthIconView) {
    this.root = root;
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.titleView = titleView;
    this.thirdIconView = thirdIconView;
    this.fourthIconView = fourthIconView;
    this.subtitleView = subtitleView;
    this.fifthIconView = fifthIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DualIconCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualIconCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When parent is given, it only supplies layout params, and
    // attaching is left to addView below so that bind always receives the inflated root rather
    // than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(Layout.dualIconCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualIconCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If titleView is absent, id holds
      // ViewIds.titleView when the break happens, so the exception names that id, and the views
      // after it are never looked up.
      id = ViewIds.cardIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.cardSecondIcon;
      ImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
      if (secondIconView == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.cardThirdIcon;
      ImageView thirdIconView = ViewBindings.findChildViewById(rootView, id);
      if (thirdIconView == null) {
        break missingId;
      }

      id = ViewIds.cardFourthIcon;
      ImageView fourthIconView = ViewBindings.findChildViewById(rootView, id);
      if (fourthIconView == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.cardFifthIcon;
      ImageView fifthIconView = ViewBindings.findChildViewById(rootView, id);
      if (fifthIconView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DualIconCardBinding((LinearLayout) rootView, iconView, secondIconView, titleView,
          thirdIconView, fourthIconView, subtitleView, fifthIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
