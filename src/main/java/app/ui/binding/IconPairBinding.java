/*
 * Holds typed references to a LinearLayout root and its two ImageView children from the iconPair
 * layout. inflate builds the layout, adds it to the parent only if asked, and then binds it. bind
 * also works on an existing view, such as an included layout inside a larger binding.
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
import com.ixlatro.base.kit.ResourcesKit;

public final class IconPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badgeIcon;

  public IconPairBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull ImageView badgeIcon) {
    this.root = root;
    this.icon = icon;
    this.badgeIcon = badgeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent only supplies layout parameters. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourcesKit.Layout.iconPair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconPairBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The view with id pairIcon is stored in the field named icon.
      id = ResourcesKit.ViewIds.pairIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException. If pairIcon is
      // missing, the error names it even when badgeIcon is missing too.
      return new IconPairBinding((LinearLayout) rootView, icon, badgeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
