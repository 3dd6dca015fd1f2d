/*
 * Binds the cardLinear layout, a LinearLayout root with an image and a title and subtitle text, to
 * typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the image, then the title, then the subtitle. It throws a NullPointerException naming the first
 * id it cannot find, and otherwise builds the binding.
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

public final class CardLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  /**
   * Set by bind to the root itself, so it is the same view as rootView rather than a nested child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardSubtitle;

  public CardLinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView cardTitle,
      @NonNull TextView cardSubtitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.contentLayout = contentLayout;
    this.cardTitle = cardTitle;
    this.cardSubtitle = cardSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params.
    // addView then adds it only on request.
    View root = inflater.inflate(Layout.cardLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLinearBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.cardImage;
      // Returns null when no view below the root has this id, which triggers the break.
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitle;
      TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      return new CardLinearBinding((LinearLayout) rootView, cardImage, contentLayout, cardTitle,
          cardSubtitle);
    }
    // Resolves the id where the search stopped. For example, if cardImage is missing, id is still
    // ViewIds.cardImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
