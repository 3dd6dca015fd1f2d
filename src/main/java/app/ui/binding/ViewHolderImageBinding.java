/*
 * Binds the viewHolderImage layout, a LinearLayout root holding a RelativeLayout with an image and
 * a title, to typed fields. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the media layout, the image and the title in that order. It throws a
 * NullPointerException naming the first missing id, and casts the root only after all three are
 * found.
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

import com.ixlatro.base.kit.ResourcesKit.Layout;
import com.ixlatro.base.kit.ResourcesKit.ViewIds;

public final class ViewHolderImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mediaLayout;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final TextView mediaTitle;

  public ViewHolderImageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mediaLayout, @NonNull ImageView mediaImage,
      @NonNull TextView mediaTitle) {
    this.rootView = rootView;
    this.mediaLayout = mediaLayout;
    this.mediaImage = mediaImage;
    this.mediaTitle = mediaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but not attached. addView below attaches it only on
    // request.
    View root = inflater.inflate(Layout.viewHolderImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.mediaLayout;
      // Returns null when no view below the root has the id. A view of another type under this id
      // fails the assignment with ClassCastException.
      RelativeLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = ViewIds.mediaImage;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = ViewIds.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every child was
      // found.
      return new ViewHolderImageBinding((LinearLayout) rootView, mediaLayout, mediaImage, mediaTitle
          );
    }
    // id keeps the value it had at the break. For example, with mediaLayout found but no
    // mediaImage, it is ViewIds.mediaImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
