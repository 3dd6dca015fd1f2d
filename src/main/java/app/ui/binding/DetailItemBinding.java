/*
 * Holds typed references to the fourteen child views of a detail-row layout whose root is a
 * RelativeLayout. The inflate methods create that layout and pass the root to bind. bind looks up
 * each child by ID in a fixed order and either builds the binding or throws an exception naming
 * the first absent ID. Once built, the object only exposes the views and keeps no other state.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;

public final class DetailItemBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView typeText;

  /**
   * Stores the given views as-is without checking them; bind is the path that verifies each one is
   * non-null and was found under the root.
   */
  public DetailItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView countText, @NonNull TextView dateText,
      @NonNull TextView priceText, @NonNull ShapeableImageView avatarImage,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView statusText,
      @NonNull View divider, @NonNull ImageView favoriteIcon,
      @NonNull ImageView shareIcon, @NonNull ImageView starIcon,
      @NonNull TextView titleText, @NonNull RelativeLayout detailLayout,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.statusText = statusText;
    this.divider = divider;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.starIcon = starIcon;
    this.titleText = titleText;
    this.detailLayout = detailLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to resolve the root's XML layout parameters
   * against.
   */
  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the inflater build layout params
    // for that parent type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(ResourcesKit.Layout.detailItem, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent throws NullPointerException
      // here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Each lookup writes id before searching, so after a break id still names the view that
    // failed. For example, if countText and starIcon were both absent, the error names countText
    // because it is checked first.
    missingId: {
      id = ResourcesKit.ViewIds.contentLayout;
      // findChildViewById searches beneath rootView by ID and returns null when nothing matches,
      // which is what triggers the break.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.starIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.detailLayout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DetailItemBinding((RelativeLayout) rootView, contentLayout, countText, dateText,
          priceText, avatarImage, headerLayout, statusText, divider, favoriteIcon, shareIcon,
          starIcon, titleText, detailLayout, typeText);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
