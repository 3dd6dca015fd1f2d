/*
 * Wraps the bubbleDouble layout, whose root is a BubbleImageView, as a ViewBinding. Both inflate
 * overloads inflate the layout and pass its root to bind. bind casts the root and uses that one
 * view for both fields, so no child lookup takes place.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlatro.base.kit.ResourcesKit.Layout;
import com.ixlatro.base.kit.widget.BubbleImageView;

public final class BubbleDoubleBinding implements ViewBinding {
  @NonNull
  public final BubbleImageView rootView;

  /**
   * Same view as rootView, since bind passes the root for both fields.
   */
  @NonNull
  public final BubbleImageView leftImage;

  public BubbleDoubleBinding(@NonNull BubbleImageView rootView,
      @NonNull BubbleImageView leftImage) {
    this.rootView = rootView;
    this.leftImage = leftImage;
  }

  @Override
  @NonNull
  public BubbleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params. addView then
    // attaches the view only when the caller asks for it.
    View root = inflater.inflate(Layout.bubbleDouble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleDoubleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a BubbleImageView.
    BubbleImageView leftBubbleView = (BubbleImageView) rootView;

    return new BubbleDoubleBinding(leftBubbleView, leftBubbleView);
  }
}
