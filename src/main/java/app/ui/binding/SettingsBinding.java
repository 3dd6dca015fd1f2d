/*
 * Binds the settings layout: a LinearLayout root holding four LinearLayoutCompat groups, a
 * divider, seven SwitchMaterial toggles and three TextView labels. inflate creates the layout and
 * passes its root to bind. bind finds all fifteen children by ID in a fixed order and builds the
 * binding only if every one exists; otherwise it throws with the resource name of the first
 * missing ID. The constructor only stores the references it is given.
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

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixlatro.base.kit.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutOne;

  @NonNull
  public final LinearLayoutCompat layoutTwo;

  /**
   * Kept as a plain View, so the layout may use any view type for this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SwitchMaterial switchOne;

  @NonNull
  public final LinearLayoutCompat layoutThree;

  @NonNull
  public final SwitchMaterial switchTwo;

  @NonNull
  public final SwitchMaterial switchThree;

  @NonNull
  public final SwitchMaterial switchFour;

  @NonNull
  public final SwitchMaterial switchFive;

  @NonNull
  public final SwitchMaterial switchSix;

  @NonNull
  public final SwitchMaterial switchSeven;

  @NonNull
  public final LinearLayoutCompat layoutFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Takes the sixteen views in the same order that bind finds them. Nothing is checked here, so
   * direct callers are expected to pass non-null views, as the annotations state.
   */
  public SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat layoutOne, @NonNull LinearLayoutCompat layoutTwo,
      @NonNull View divider, @NonNull SwitchMaterial switchOne,
      @NonNull LinearLayoutCompat layoutThree, @NonNull SwitchMaterial switchTwo,
      @NonNull SwitchMaterial switchThree, @NonNull SwitchMaterial switchFour,
      @NonNull SwitchMaterial switchFive, @NonNull SwitchMaterial switchSix,
      @NonNull SwitchMaterial switchSeven, @NonNull LinearLayoutCompat layoutFour,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.divider = divider;
    this.switchOne = switchOne;
    this.layoutThree = layoutThree;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.switchFive = switchFive;
    this.switchSix = switchSix;
    this.switchSeven = switchSeven;
    this.layoutFour = layoutFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root stored by the constructor, which satisfies ViewBinding's
    // getRoot.
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. It is added to the parent
    // separately, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves the failed ID for the error message after
    // the block.
    missingId: {
      id = R.id.layoutOne;
      LinearLayoutCompat layoutOne = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      LinearLayoutCompat layoutTwo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because the field type is View; only the view's presence is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // From here, switches and groups are looked up in the order listed. The first ID missing in
      // this order is the one reported, even if later ones are missing too.
      id = R.id.switchOne;
      SwitchMaterial switchOne = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.layoutThree;
      LinearLayoutCompat layoutThree = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.switchTwo;
      SwitchMaterial switchTwo = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.switchThree;
      SwitchMaterial switchThree = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.switchFour;
      SwitchMaterial switchFour = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchFour == null) {
        break missingId;
      }

      id = R.id.switchFive;
      SwitchMaterial switchFive = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchFive == null) {
        break missingId;
      }

      id = R.id.switchSix;
      SwitchMaterial switchSix = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchSix == null) {
        break missingId;
      }

      id = R.id.switchSeven;
      SwitchMaterial switchSeven = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchSeven == null) {
        break missingId;
      }

      id = R.id.layoutFour;
      LinearLayoutCompat layoutFour = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails with ClassCastException
      // and not with the missing-view error.
      return new SettingsBinding((LinearLayout) rootView, layoutOne, layoutTwo, divider, switchOne,
          layoutThree, switchTwo, switchThree, switchFour, switchFive, switchSix, switchSeven,
          layoutFour, labelOne, labelTwo, labelThree);
    }
    // For example, with labelTwo absent, thirteen lookups succeed, the fourteenth fails, and the
    // message ends with the resource name of R.id.labelTwo. getResourceName itself throws if the
    // ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
