/*
 * Wraps an inflated chat text layout: a LinearLayout root with one required TextView. Inflation
 * goes through bind, which returns the binding once the TextView is found by id and otherwise
 * throws a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zjsoftech.ixlatro.R;

public final class ChatTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public ChatTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added to parent only on request, so callers
    // get the layout root back and must supply a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_sonxdq_activity_fnuvba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below; success returns from inside it.
    missingId: {
      id = R.id.tv_text_tsybv;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ChatTextBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
