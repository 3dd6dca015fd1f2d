/*
 * Holds typed references to the views of the conversation_settings layout: twenty-six children
 * plus the LinearLayout root, covering option items, section containers, switches, text views, a
 * scroll view, a members list, a progress bar and a divider. inflate creates the layout and passes
 * its root to bind, and bind may also be handed a root inflated elsewhere. bind fetches every
 * child by id in a fixed sequence and builds the holder only once all are present, otherwise
 * throwing a NullPointerException that names the first missing id.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.widget.OptionItemView;

/**
 * Four switches are held as separate fields, bound to mute_switch, pin_switch, top_switch and
 * block_switch, so code touching one has to pick the field by the id it came from.
 */
public final class ConversationSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial blockSwitch;

  /**
   * Typed as plain View because bind takes it without a cast, so any view class under the divider
   * id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout fourthSection;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final OptionItemView firstOption;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final OptionItemView secondOption;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final SwitchMaterial muteSwitch;

  @NonNull
  public final SwitchMaterial pinSwitch;

  @NonNull
  public final OptionItemView optionThree;

  @NonNull
  public final OptionItemView optionFour;

  @NonNull
  public final OptionItemView optionFive;

  @NonNull
  public final OptionItemView optionSix;

  @NonNull
  public final OptionItemView optionSeven;

  @NonNull
  public final OptionItemView optionEight;

  @NonNull
  public final OptionItemView optionNine;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final SwitchMaterial topSwitch;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the lookup order in bind, not the order the fields are declared in, so a new
   * view must go at the matching position in both this list and the constructor call in bind.
   */
  public ConversationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull OptionItemView firstOption,
      @NonNull NestedScrollView scrollView, @NonNull OptionItemView secondOption,
      @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection,
      @NonNull View divider, @NonNull OptionItemView optionThree,
      @NonNull OptionItemView optionFour, @NonNull LinearLayout thirdSection,
      @NonNull TextView summaryText, @NonNull OptionItemView optionFive,
      @NonNull OptionItemView optionSix, @NonNull OptionItemView optionSeven,
      @NonNull LinearLayout fourthSection, @NonNull SwitchMaterial muteSwitch,
      @NonNull RecyclerView membersList, @NonNull OptionItemView optionEight,
      @NonNull ProgressBar loadingBar, @NonNull TextView footerText,
      @NonNull OptionItemView optionNine, @NonNull TextView hintText,
      @NonNull SwitchMaterial pinSwitch, @NonNull SwitchMaterial topSwitch,
      @NonNull SwitchMaterial blockSwitch, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.blockSwitch = blockSwitch;
    this.divider = divider;
    this.emptyText = emptyText;
    this.fourthSection = fourthSection;
    this.footerText = footerText;
    this.firstSection = firstSection;
    this.firstOption = firstOption;
    this.secondSection = secondSection;
    this.secondOption = secondOption;
    this.thirdSection = thirdSection;
    this.hintText = hintText;
    this.loadingBar = loadingBar;
    this.membersList = membersList;
    this.muteSwitch = muteSwitch;
    this.pinSwitch = pinSwitch;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.optionSeven = optionSeven;
    this.optionEight = optionEight;
    this.optionNine = optionNine;
    this.scrollView = scrollView;
    this.summaryText = summaryText;
    this.topSwitch = topSwitch;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so no container applies layout parameters to the
    // layout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even with a parent so the call returns the layout root,
    // which bind needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.conversation_settings, parent, false);
    // Attaching happens after inflation and before binding, and needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block leaving id set to the id just tried;
    // the code after the block reads that id to build the message.
    missingId: {
      // The twenty-six lookups run in this order, so with several views missing the exception
      // reports only the earliest, for example title_text ahead of scroll_view.
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_option;
      OptionItemView firstOption = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_option;
      OptionItemView secondOption = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.first_section;
      LinearLayout firstSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.second_section;
      LinearLayout secondSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.divider;
      // Unlike here, every other lookup casts its result and throws ClassCastException if the view
      // under that id has another type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.option_three;
      OptionItemView optionThree = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.option_four;
      OptionItemView optionFour = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = R.id.third_section;
      LinearLayout thirdSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.option_five;
      OptionItemView optionFive = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = R.id.option_six;
      OptionItemView optionSix = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (optionSix == null) {
        break missingId;
      }

      id = R.id.option_seven;
      OptionItemView optionSeven = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (optionSeven == null) {
        break missingId;
      }

      id = R.id.fourth_section;
      LinearLayout fourthSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      // muteSwitch comes from mute_switch here, while the other two bindings in this package fill
      // their muteSwitch from top_switch.
      id = R.id.mute_switch;
      SwitchMaterial muteSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (muteSwitch == null) {
        break missingId;
      }

      id = R.id.members_list;
      RecyclerView membersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.option_eight;
      OptionItemView optionEight = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (optionEight == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.option_nine;
      OptionItemView optionNine = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
      if (optionNine == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // pin_switch, top_switch and block_switch are looked up one after another and land in
      // pinSwitch, topSwitch and blockSwitch respectively.
      id = R.id.pin_switch;
      SwitchMaterial pinSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (pinSwitch == null) {
        break missingId;
      }

      id = R.id.top_switch;
      SwitchMaterial topSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (topSwitch == null) {
        break missingId;
      }

      id = R.id.block_switch;
      SwitchMaterial blockSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (blockSwitch == null) {
        break missingId;
      }

      // empty_text is the last lookup, so reaching the return below means all twenty-six ids
      // resolved.
      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException if the layout's root is
      // another view type, even when every child was found.
      return new ConversationSettingsBinding((LinearLayout) rootView, titleText, firstOption,
          scrollView, secondOption, firstSection, secondSection, divider, optionThree,
          optionFour, thirdSection, summaryText, optionFive, optionSix, optionSeven,
          fourthSection, muteSwitch, membersList, optionEight, loadingBar, footerText,
          optionNine, hintText, pinSwitch, topSwitch, blockSwitch, emptyText);
    }
    // Example: if only loading_bar is absent, id holds R.id.loading_bar here and getResourceName
    // gives a package:type/entry string ending in id/loading_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that name, so a caller that catches
    // it can tell which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
