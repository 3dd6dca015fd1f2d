/*
 * View binding for a LinearLayout row holding one required TextView. Both inflate overloads
 * inflate the layout detached, add it to the parent only when asked, and pass it to bind. bind
 * looks the text view up by id, throws NullPointerException with the missing id's resource name if
 * it is absent, and casts the root.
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

public final class TextLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public TextLineBinding(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the root element of the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the row itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_zyopkqc_activity_zfeiva, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_pssfy;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TextLineBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
