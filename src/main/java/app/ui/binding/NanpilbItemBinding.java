/*
 * View binding for a layout with a LinearLayout root and a single required TextView. The inflate
 * overloads inflate the layout unattached, add it to the parent only if attachToParent is true,
 * and then hand the root to bind. bind finds the TextView by id and throws a NullPointerException
 * naming the id when it is missing.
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

import com.zjsoftech.ixlatro.R;

public final class NanpilbItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public NanpilbItemBinding(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NanpilbItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NanpilbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false and the view is added by hand, so the returned
    // view stays the layout root; a null parent with attachToParent true makes addView fail.
    View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_nanpilb_activity_apxywb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NanpilbItemBinding bind(@NonNull View rootView) {
    TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text_wjqol);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_text_wjqol);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a LinearLayout; any other root type throws ClassCastException here.
    return new NanpilbItemBinding((LinearLayout) rootView, text);
  }
}
