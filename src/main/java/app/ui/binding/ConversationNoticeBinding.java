/*
 * Holds typed references to the views of the conversation_notice layout: three option items, two
 * text views, two switches and the LinearLayout root. inflate creates the layout and passes its
 * root to bind, which fetches each child by id and returns a holder only when all seven are
 * present, throwing with the first missing id's resource name otherwise.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.widget.OptionItemView;

public final class ConversationNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OptionItemView firstOption;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final OptionItemView secondOption;

  @NonNull
  public final OptionItemView thirdOption;

  @NonNull
  public final SwitchMaterial muteSwitch;

  @NonNull
  public final SwitchMaterial pinSwitch;

  public ConversationNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView firstOption, @NonNull TextView nameText, @NonNull TextView detailText,
      @NonNull OptionItemView secondOption, @NonNull OptionItemView thirdOption,
      @NonNull SwitchMaterial muteSwitch, @NonNull SwitchMaterial pinSwitch) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.nameText = nameText;
    this.detailText = detailText;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.muteSwitch = muteSwitch;
    this.pinSwitch = pinSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container applies layout parameters to the root and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_notice, parent, false);
    // Adding the root here rather than through inflate keeps the returned view the layout root
    // instead of the parent; attachToParent true requires a non-null parent, since it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the listed order, so when several views are missing the exception names
    // the earliest one in this sequence.
    missingId: {
      // header_option fills firstOption, title_text fills nameText, option_nine fills thirdOption,
      // top_switch fills muteSwitch and block_switch fills pinSwitch, while detail_text and
      // second_option match their field names.
      id = R.id.header_option;
      OptionItemView firstOption = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.second_option;
      OptionItemView secondOption = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.option_nine;
      OptionItemView thirdOption = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.top_switch;
      SwitchMaterial muteSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (muteSwitch == null) {
        break missingId;
      }

      id = R.id.block_switch;
      SwitchMaterial pinSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (pinSwitch == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind throws ClassCastException if the layout's root
      // is of another type, even when every child is found.
      return new ConversationNoticeBinding((LinearLayout) rootView, firstOption, nameText,
          detailText, secondOption, thirdOption, muteSwitch, pinSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
