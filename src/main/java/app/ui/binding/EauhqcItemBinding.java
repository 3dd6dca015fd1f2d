/*
 * View binding for a layout whose root is a LinearLayout holding one required TextView. Both
 * inflate overloads inflate the layout without attaching it, add the root to the parent only when
 * asked, and then pass it to bind. bind looks up the TextView by id and throws a
 * NullPointerException naming the missing id when it is absent.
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

public final class EauhqcItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public EauhqcItemBinding(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EauhqcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EauhqcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view the layout
    // root; parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_sdydan_activity_eauhqc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EauhqcItemBinding bind(@NonNull View rootView) {
    TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text_qghna);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_text_qghna);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
    // thrown.
    return new EauhqcItemBinding((LinearLayout) rootView, text);
  }
}
