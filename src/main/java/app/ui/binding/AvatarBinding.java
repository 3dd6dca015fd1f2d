package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;

/**
 * Holder for layout/avatar, whose root is the image itself; both fields refer to the single root
 * view.
 */
public final class AvatarBinding implements ViewBinding {
  /** The root view of {@code layout/avatar} — same instance, just typed. */
  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final ShapeableImageView shapeImageAlias;

  public AvatarBinding(@NonNull ShapeableImageView shapeImage,
                       @NonNull ShapeableImageView shapeImageAlias) {
    this.shapeImage = shapeImage;
    this.shapeImageAlias = shapeImageAlias;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return shapeImage;
  }

  /**
   * Inflates the layout and binds its views — the view-binding factory.
   * The same shape a generated ViewBinding's {@code inflate} has.
   */
  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Full-arg inflater, same role as a generated ViewBinding's. */
  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand only when attachToParent is set.
    View root = inflater.inflate(ResourcesKit.Layout.avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of an already-inflated view tree, the bind-only form. */
  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child lookups, so the root must itself be a ShapeableImageView or the cast
    // throws.
    ShapeableImageView shapeImage = (ShapeableImageView) rootView;

    // The same instance fills both fields, so changes through either are seen by the other.
    return new AvatarBinding(shapeImage, shapeImage);
  }
}
