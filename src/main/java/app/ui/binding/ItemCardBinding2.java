/*
 * Binds the item_card layout to typed fields: the inflate overloads create the view tree and hand
 * it to bind, which resolves five child ids in order and throws an exception naming the first one
 * that is missing. The root LinearLayout is also stored as footerLayout, so rootLayout and
 * footerLayout hold the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatro.base.kit.ResourcesKit;

public final class ItemCardBinding2 implements ViewBinding {
  /** The root view of {@code layout/item_card} — same instance, just typed. */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Set to the root view itself in bind; no separate id is looked up for it.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  public ItemCardBinding2(@NonNull LinearLayout rootLayout,
                          @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
                          @NonNull TextView subtitleText, @NonNull ImageView iconImage,
                          @NonNull LinearLayout footerLayout, @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout and binds its views — the view-binding factory.
   * The same shape a generated ViewBinding's {@code inflate} has.
   */
  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Full-arg inflater, same role as a generated ViewBinding's. */
  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; a given
    // parent still supplies layout params.
    View root = inflater.inflate(ResourcesKit.Layout.item_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of an already-inflated view tree, the bind-only form. */
  @NonNull
  public static ItemCardBinding2 bind(@NonNull View rootView) {
    int id;
    // If content_layout and title_text resolve but subtitle_text does not, id still holds
    // subtitle_text when the break runs, so the message names that resource and icon_image and
    // footer_text are never searched.
    missingId: {
      id = ResourcesKit.ViewIds.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root cast runs before footer_text is searched, so a root that is not a LinearLayout
      // throws ClassCastException even when footer_text is also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ResourcesKit.ViewIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the root and the footerLayout parameters.
      return new ItemCardBinding2(rootLayout, contentLayout, titleText, subtitleText, iconImage, rootLayout, footerText);
    }
    // Reached only through a break; getResourceName gives the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
