/*
 * Wraps the bubbleSingle layout, whose root is a BubbleImageView, as a ViewBinding. Each inflate
 * overload inflates the layout and hands the root to bind. bind casts the root and stores that
 * single view as both rootView and leftImage.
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

public final class BubbleSingleBinding implements ViewBinding {
  @NonNull
  public final BubbleImageView rootView;

  /**
   * Refers to the same object as rootView, because the layout has no separate child for it.
   */
  @NonNull
  public final BubbleImageView leftImage;

  public BubbleSingleBinding(@NonNull BubbleImageView rootView,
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
  public static BubbleSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is left to addView so that it
    // happens only when requested.
    View root = inflater.inflate(Layout.bubbleSingle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleSingleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BubbleImageView leftBubbleView = (BubbleImageView) rootView;

    return new BubbleSingleBinding(leftBubbleView, leftBubbleView);
  }
}
