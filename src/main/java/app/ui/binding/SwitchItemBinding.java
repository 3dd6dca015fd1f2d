/*
 * View binding for a switch row: a LinearLayout root holding two FrameLayouts and a
 * SwitchMaterial. inflate always inflates detached, adds the view to the parent itself when asked,
 * and then calls bind. bind looks up each child by id and throws on the first one it cannot find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final SwitchMaterial switchView;

  public SwitchItemBinding(@NonNull LinearLayout root, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout rightFrame, @NonNull SwitchMaterial switchView) {
    this.root = root;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent.
    // Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(com.ixlatro.base.kit.ResourcesKit.Layout.switchItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the missing view's id
    // for the error message.
    missingId: {
      id = com.ixlatro.base.kit.ResourcesKit.ViewIds.leftFrame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = com.ixlatro.base.kit.ResourcesKit.ViewIds.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = com.ixlatro.base.kit.ResourcesKit.ViewIds.switchView;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a LinearLayout.
      return new SwitchItemBinding((LinearLayout) rootView, leftFrame, rightFrame, switchView);
    }
    // Turns the numeric id into its resource name so that the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
