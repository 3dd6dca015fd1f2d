/*
 * Gives typed, non-null handles to the views of one inflated layout resource. inflate inflates
 * that layout without attaching it, adds the result to the parent only when asked, and then hands
 * it to bind. bind looks up sixteen child views by resource id in a fixed order and casts each one
 * to its widget class. Once all of them are found, it passes them with the root to the
 * constructor; the first absent view instead makes it throw with that view's resource name.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixviria.qixunda.im.AppResources;
import com.ixviria.qxda.im.widget.CountDownTextView;

/**
 * Implements ViewBinding, so callers reach the root through getRoot as they would with any other
 * binding.
 */
public final class ChatInputBinding3 implements ViewBinding {
  /**
   * Root of the inflated layout and the view that bind searched for every other field; getRoot
   * returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final CountDownTextView countDownText;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView labelText7;

  @NonNull
  public final TextView labelText8;

  /**
   * Stores each view as given, with no checks; bind guarantees every argument was found, so a
   * direct caller must pass non-null views itself.
   */
  public ChatInputBinding3(@NonNull LinearLayout rootView, @NonNull EditText messageInput,
      @NonNull CheckBox agreeCheckBox, @NonNull ConstraintLayout contentLayout,
      @NonNull Button sendButton, @NonNull TextView titleText, @NonNull EditText codeInput,
      @NonNull LinearLayout footerLayout, @NonNull CountDownTextView countDownText,
      @NonNull TextView labelText1, @NonNull TextView labelText2, @NonNull TextView labelText3,
      @NonNull TextView labelText4, @NonNull TextView labelText5, @NonNull TextView labelText6,
      @NonNull TextView labelText7, @NonNull TextView labelText8) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.agreeCheckBox = agreeCheckBox;
    this.contentLayout = contentLayout;
    this.sendButton = sendButton;
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.footerLayout = footerLayout;
    this.countDownText = countDownText;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and the caller must add
   * it to one.
   */
  @NonNull
  public static ChatInputBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the layout's own root rather than the
    // parent, while a given parent still supplies the layout params.
    View root = inflater.inflate(AppResources.Layout.inputView, parent, false);
    // Callers passing true must also pass a parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that holds all sixteen ids, not only one made by inflate, but the root itself
   * must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ChatInputBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the failed id; for example,
      // if countDownText and labelText3 are both absent, the checks stop at countDownText and that
      // name is reported.
      id = AppResources.Id.messageInput;
      // Each cast assumes the view with this id has the stated class; a view of another class
      // throws ClassCastException here rather than the missing-view exception.
      EditText messageInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = AppResources.Id.agreeCheckBox;
      CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = AppResources.Id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.Id.sendButton;
      Button sendButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = AppResources.Id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.codeInput;
      EditText codeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = AppResources.Id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppResources.Id.countDownText;
      CountDownTextView countDownText = (CountDownTextView) ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = AppResources.Id.labelText1;
      TextView labelText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = AppResources.Id.labelText2;
      TextView labelText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = AppResources.Id.labelText3;
      TextView labelText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = AppResources.Id.labelText4;
      TextView labelText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = AppResources.Id.labelText5;
      TextView labelText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      id = AppResources.Id.labelText6;
      TextView labelText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText6 == null) {
        break missingId;
      }

      id = AppResources.Id.labelText7;
      TextView labelText7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText7 == null) {
        break missingId;
      }

      id = AppResources.Id.labelText8;
      TextView labelText8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText8 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ChatInputBinding3((LinearLayout) rootView, messageInput, agreeCheckBox,
          contentLayout, sendButton, titleText, codeInput, footerLayout, countDownText, labelText1,
          labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind get no compile-time
    // warning of a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
