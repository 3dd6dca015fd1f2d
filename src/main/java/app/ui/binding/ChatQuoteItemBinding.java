/*
 * Wraps an inflated R.layout.valrenex_com_valrenex_chatim_ui_hptskcc_activity_lazasc view: its
 * LinearLayout root plus the TextView with id tv_text_gvlzj. Both inflate overloads end in bind,
 * and callers may also pass an existing view straight to bind, so that one check of the required
 * child leaves the fields non-null.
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

public final class ChatQuoteItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public ChatQuoteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_hptskcc_activity_lazasc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuoteItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a missing child one exit: a found TextView returns at once,
    // otherwise the break reaches the throw naming the missing id's resource. rootView must be a
    // LinearLayout for the cast to succeed.
    missingId: {
      id = R.id.tv_text_gvlzj;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ChatQuoteItemBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
