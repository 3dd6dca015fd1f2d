/*
 * Binds the viewHolderMedia layout, a LinearLayout root with a RelativeLayout, image, title and
 * divider, to typed fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds the four children in order: layout, image, title, divider. It throws a
 * NullPointerException naming the first id not found, and otherwise casts the root and builds the
 * binding.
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

public final class ViewHolderMediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mediaLayout;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final TextView mediaTitle;

  /**
   * Typed as a plain View, so any view type under the divider id is accepted.
   */
  @NonNull
  public final View dividerView;

  public ViewHolderMediaBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout mediaLayout,
      @NonNull ImageView mediaImage, @NonNull TextView mediaTitle, @NonNull View dividerView) {
    this.rootView = rootView;
    this.mediaLayout = mediaLayout;
    this.mediaImage = mediaImage;
    this.mediaTitle = mediaTitle;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root proper layout params without attaching it. addView
    // attaches it only when asked.
    View root = inflater.inflate(Layout.viewHolderMedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMediaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.mediaLayout;
      // Searches below rootView and returns null on a missing id, which triggers the break.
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

      id = ViewIds.dividerView;
      // Any view type passes here, so only the absence of the id causes a failure.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ViewHolderMediaBinding((LinearLayout) rootView, mediaLayout, mediaImage, mediaTitle,
          dividerView);
    }
    // id holds the child where the search stopped. For example, if every view except the divider
    // is found, it is ViewIds.dividerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
