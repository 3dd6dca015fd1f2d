/*
 * View binding for a layout whose LinearLayout root holds one required TextView. Both inflate
 * overloads inflate the layout unattached, optionally add the root to the parent, and then call
 * bind, which looks up the TextView and throws a NullPointerException naming the missing id if the
 * lookup fails.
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

public final class RrmypcItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public RrmypcItemBinding(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RrmypcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrmypcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the returned view the layout
    // root; attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_xpxcff_activity_rrmypc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrmypcItemBinding bind(@NonNull View rootView) {
    TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text_hemkz);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_text_hemkz);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast holds only while the layout root is a LinearLayout; otherwise ClassCastException is
    // thrown.
    return new RrmypcItemBinding((LinearLayout) rootView, text);
  }
}
