/*
 * Holds typed references to the views of the image_pager layout: a RelativeLayout root, three
 * ImageViews, a control bar, a drag wrapper and a pager. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child by ID and either builds the binding or
 * throws with the first ID it could not find.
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

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.mm.DragWrapFrameLayout;
import com.ixlatro.base.kit.widget.HackyViewPager;

public final class ImagePagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final DragWrapFrameLayout dragLayout;

  @NonNull
  public final HackyViewPager viewPager;

  public ImagePagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOne,
      @NonNull LinearLayout controlBar, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull DragWrapFrameLayout dragLayout,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.controlBar = controlBar;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.dragLayout = dragLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, and bind
    // works on that root. Attaching happens separately, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePagerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the throw. id is
    // set before every lookup, so after a break it holds the view that was missing.
    missingId: {
      id = R.id.imageOne;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.controlBar;
      LinearLayout controlBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.dragLayout;
      DragWrapFrameLayout dragLayout = (DragWrapFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = (HackyViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ImagePagerBinding((RelativeLayout) rootView, imageOne, controlBar, imageTwo,
          imageThree, dragLayout, viewPager);
    }
    // For example, a layout without imageTwo passes two lookups, stops at the third, and the
    // message ends with the resource name of R.id.imageTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
