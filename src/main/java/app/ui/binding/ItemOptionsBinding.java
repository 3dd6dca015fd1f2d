/*
 * Binds the item_options layout, a LinearLayout root with three OptionItemView children, without
 * any data binding variables. inflate creates the view tree and hands it to bind, which looks up
 * each child by id and builds the holder only when all three are present. A missing child ends
 * binding with a NullPointerException that names the resource of the first id not found.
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

import com.ixlatro.base.kit.widget.OptionItemView;
import com.ixviria.qixunda.im.R;

public final class ItemOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OptionItemView optionFirst;

  @NonNull
  public final OptionItemView optionSecond;

  @NonNull
  public final OptionItemView optionThird;

  public ItemOptionsBinding(@NonNull LinearLayout rootView, @NonNull OptionItemView optionFirst,
      @NonNull OptionItemView optionSecond, @NonNull OptionItemView optionThird) {
    this.rootView = rootView;
    this.optionFirst = optionFirst;
    this.optionSecond = optionSecond;
    this.optionThird = optionThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout's own root and not the
    // parent, while parent still supplies layout parameters. Attaching happens afterwards through
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.option_first;
      OptionItemView optionFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionFirst == null) {
        break missingId;
      }

      id = R.id.option_second;
      OptionItemView optionSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionSecond == null) {
        break missingId;
      }

      id = R.id.option_third;
      OptionItemView optionThird = ViewBindings.findChildViewById(rootView, id);
      if (optionThird == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root throws ClassCastException.
      return new ItemOptionsBinding((LinearLayout) rootView, optionFirst, optionSecond,
          optionThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
