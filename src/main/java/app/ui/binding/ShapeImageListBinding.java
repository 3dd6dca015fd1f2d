/*
 * Binds the shapeImageList layout, a LinearLayout root with a title, a ShapeableImageView and a
 * footer layout with text, to typed fields. Both inflate overloads inflate the layout and send the
 * root to bind. bind looks up four children in a fixed order. A missing child stops the search and
 * throws a NullPointerException naming its id's resource.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit.Layout;
import com.ixlatro.base.kit.ResourcesKit.ViewIds;

public final class ShapeImageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shapeTitle;

  /**
   * Assigned the root by bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Found by bind under ViewIds.secondaryText, not under an id named after this field.
   */
  @NonNull
  public final TextView footerText;

  public ShapeImageListBinding(@NonNull LinearLayout rootView, @NonNull TextView shapeTitle,
      @NonNull LinearLayout contentLayout, @NonNull ShapeableImageView shapeImage,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.shapeTitle = shapeTitle;
    this.contentLayout = contentLayout;
    this.shapeImage = shapeImage;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(Layout.shapeImageList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.shapeTitle;
      // Searches the views below rootView and returns null when none has the id.
      TextView shapeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shapeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before the image or footer
      // lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.shapeImage;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The footer text is looked up by the secondaryText id.
      id = ViewIds.secondaryText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ShapeImageListBinding((LinearLayout) rootView, shapeTitle, contentLayout,
          shapeImage, footerLayout, footerText);
    }
    // id names the child where the search stopped. For example, with the title and image found but
    // no footer layout, it is ViewIds.footerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
