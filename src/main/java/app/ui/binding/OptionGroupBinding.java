/*
 * Binds the LinearLayout root of the option_group layout and its four OptionItemView children by
 * ID. Inflating goes through bind, which returns the binding when all four children exist and
 * otherwise throws with the first missing ID.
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

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.widget.OptionItemView;

public final class OptionGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OptionItemView option1;

  @NonNull
  public final OptionItemView option2;

  @NonNull
  public final OptionItemView option3;

  @NonNull
  public final OptionItemView option4;

  public OptionGroupBinding(@NonNull LinearLayout rootView, @NonNull OptionItemView option1,
      @NonNull OptionItemView option2, @NonNull OptionItemView option3,
      @NonNull OptionItemView option4) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind receives the layout root and
    // not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.option_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from option1 to option4, and id always holds the ID being looked up, so a break
    // leaves the failed ID for the error message.
    missingId: {
      id = R.id.option1;
      OptionItemView option1 = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      OptionItemView option2 = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      OptionItemView option3 = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      OptionItemView option4 = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new OptionGroupBinding((LinearLayout) rootView, option1, option2, option3, option4);
    }
    // For example, if option3 is absent, the first two lookups succeed, id is R.id.option3, and
    // its resource name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
