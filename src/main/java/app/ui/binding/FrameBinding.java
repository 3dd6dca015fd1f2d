/*
 * View binding for a layout whose root is a `LinearLayout` holding a required `FrameLayout` child.
 * The `inflate` overloads inflate the layout, optionally attach it, and pass the root to `bind`.
 * `bind` looks up the frame by ID and wraps both views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * View binding for {@code layout/frame_layout.xml}.
 */
public final class FrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  public FrameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
    // Inflation never attaches the view itself; when `attachToParent` is true, `addView` does it
    // afterward, so `parent` must then be non-null.
    View root = inflater.inflate(com.ixlatro.base.kit.R.layout.frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    int id;
    id = com.ixlatro.base.kit.R.id.frame;
    FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
    // A missing child fails at once with the child's resource name in the message, rather than
    // leaving a null field.
    if (frame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a `LinearLayout`.
    return new FrameBinding((LinearLayout) rootView, frame);
  }
}
