/*
 * Holds typed references to the views of the conversation_members layout, one final field per view
 * plus the LinearLayout root. The inflate methods create the layout and hand its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up seven child views by id in a
 * fixed order and builds the holder only when all of them are found; otherwise it throws, naming
 * the first id that was missing.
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.widget.OptionItemView;

public final class ConversationMembersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OptionItemView firstOption;

  @NonNull
  public final OptionItemView secondOption;

  @NonNull
  public final OptionItemView optionThree;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final OptionItemView optionFour;

  @NonNull
  public final SwitchMaterial muteSwitch;

  @NonNull
  public final SwitchMaterial pinSwitch;

  /**
   * Stores the views as given without checking them; bind is where presence is checked, so a
   * direct caller must pass non-null views itself.
   */
  public ConversationMembersBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView firstOption, @NonNull OptionItemView secondOption,
      @NonNull OptionItemView optionThree, @NonNull RecyclerView membersList,
      @NonNull OptionItemView optionFour, @NonNull SwitchMaterial muteSwitch,
      @NonNull SwitchMaterial pinSwitch) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.optionThree = optionThree;
    this.membersList = membersList;
    this.optionFour = optionFour;
    this.muteSwitch = muteSwitch;
    this.pinSwitch = pinSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while still
    // returning the layout's own root, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.conversation_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationMembersBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the id that failed, so
    // only a complete set of views reaches the return inside it.
    missingId: {
      // Ids pair with fields by position: title_text fills firstOption, first_option fills
      // secondOption, and second_option fills optionThree.
      id = R.id.title_text;
      OptionItemView firstOption = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.first_option;
      OptionItemView secondOption = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.second_option;
      OptionItemView optionThree = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.members_list;
      RecyclerView membersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.option_nine;
      OptionItemView optionFour = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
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

      return new ConversationMembersBinding((LinearLayout) rootView, firstOption, secondOption,
          optionThree, membersList, optionFour, muteSwitch, pinSwitch);
    }
    // Example: if members_list is absent but the three ids before it resolve, id is
    // R.id.members_list here, and getResourceName yields a package:type/entry name ending in
    // id/members_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
