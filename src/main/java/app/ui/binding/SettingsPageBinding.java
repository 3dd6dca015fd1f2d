/*
 * Binds a settings page layout, whose root is a ScrollView, to typed references for each of its
 * thirty-two named child views. inflate builds the view tree from ResourcesKit.Layout.settingsPage
 * and hands the root to bind. bind looks up every child by id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id's resource. Only
 * when all lookups succeed does it call the constructor, which stores the references in final
 * fields, so a built instance never holds a null view. getRoot returns the ScrollView for use as
 * the screen's content.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.widget.OptionItemView;

public final class SettingsPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind receives it as a plain View and casts
   * it to ScrollView only after every child has been found.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final OptionItemView contentItem;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final OptionItemView detailItem;

  @NonNull
  public final OptionItemView extraItem;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final LinearLayout panelLayout2;

  @NonNull
  public final OptionItemView featureItem;

  @NonNull
  public final OptionItemView footerItem;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final OptionItemView infoItem;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout rowLayout2;

  @NonNull
  public final View separatorView;

  @NonNull
  public final OptionItemView optionItem;

  @NonNull
  public final LinearLayoutCompat primaryActionLayout;

  @NonNull
  public final SwitchMaterial quickSwitch;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final OptionItemView profileItem;

  @NonNull
  public final ShapeableImageView centerAvatarImage;

  @NonNull
  public final View spacerView;

  @NonNull
  public final OptionItemView settingsItem;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Only stores the references and checks nothing. Normal callers reach it through bind, which
   * guarantees each argument is non-null and of the declared type. The parameter order must stay
   * in step with the argument list in bind's return statement, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  public SettingsPageBinding(@NonNull ScrollView rootView, @NonNull OptionItemView contentItem,
      @NonNull TextView captionText, @NonNull LinearLayout contentLayout,
      @NonNull OptionItemView detailItem, @NonNull OptionItemView extraItem,
      @NonNull ImageView avatarImage, @NonNull LinearLayout panelLayout,
      @NonNull LinearLayout panelLayout2, @NonNull OptionItemView featureItem,
      @NonNull OptionItemView footerItem, @NonNull TextView detailText,
      @NonNull TextView labelText, @NonNull ImageView trailingImage,
      @NonNull OptionItemView infoItem, @NonNull TextView nameText,
      @NonNull Button actionButton, @NonNull View dividerView, @NonNull LinearLayout rowLayout,
      @NonNull LinearLayout rowLayout2, @NonNull View separatorView,
      @NonNull OptionItemView optionItem, @NonNull LinearLayoutCompat primaryActionLayout,
      @NonNull SwitchMaterial quickSwitch, @NonNull TextView summaryText,
      @NonNull OptionItemView profileItem, @NonNull ShapeableImageView centerAvatarImage,
      @NonNull View spacerView, @NonNull OptionItemView settingsItem,
      @NonNull ShapeableImageView shapeImage, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.contentItem = contentItem;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.detailItem = detailItem;
    this.extraItem = extraItem;
    this.avatarImage = avatarImage;
    this.panelLayout = panelLayout;
    this.panelLayout2 = panelLayout2;
    this.featureItem = featureItem;
    this.footerItem = footerItem;
    this.detailText = detailText;
    this.labelText = labelText;
    this.trailingImage = trailingImage;
    this.infoItem = infoItem;
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.dividerView = dividerView;
    this.rowLayout = rowLayout;
    this.rowLayout2 = rowLayout2;
    this.separatorView = separatorView;
    this.optionItem = optionItem;
    this.primaryActionLayout = primaryActionLayout;
    this.quickSwitch = quickSwitch;
    this.summaryText = summaryText;
    this.profileItem = profileItem;
    this.centerAvatarImage = centerAvatarImage;
    this.spacerView = spacerView;
    this.settingsItem = settingsItem;
    this.shapeImage = shapeImage;
    this.titleText = titleText;
    this.valueText = valueText;
    this.frameLayout = frameLayout;
  }

  /**
   * Satisfies ViewBinding by handing back the same ScrollView stored at construction, never a new
   * view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and gets no layout
   * params from a container; the caller must add it to a view hierarchy or set it as content
   * itself.
   */
  @NonNull
  public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent,
    // when given, still supplies layout params, and the root is then added by hand below. With
    // attachToParent true and a null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(ResourcesKit.Layout.settingsPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child surfaces as an exception even though the
    // root may already sit inside the parent.
    return bind(root);
  }

  /**
   * Succeeds only if every listed id resolves to a view of the declared type. Otherwise it throws,
   * and the view tree is left as it was. For example, if contentItem is found but captionText is
   * not, id holds the captionText id when the block is left, and the message names that resource.
   */
  @NonNull
  public static SettingsPageBinding bind(@NonNull View rootView) {
    // Leaving this block means the child with the current id was not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the single throw at the end. The
    // int id declared above it always carries the id of the lookup most recently tried, so when
    // several views are missing, only the first in this order is reported.
    missingId:
    {
      OptionItemView contentItem;
      // id is set before each lookup rather than after, so the failure path reports the id that
      // was actually searched for.
      id = ResourcesKit.ViewIds.contentItem;
      // findChildViewById returns null when no matching view exists. Its generic return type is
      // cast on assignment, so a view with this id but a different class fails with a
      // ClassCastException here rather than with the missing-view message.
      contentItem = ViewBindings.findChildViewById(rootView, id);
      if (contentItem == null) {
        break missingId;
      }

      TextView captionText;
      id = ResourcesKit.ViewIds.captionText;
      captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      LinearLayout contentLayout;
      id = ResourcesKit.ViewIds.contentLayout;
      contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      OptionItemView detailItem;
      id = ResourcesKit.ViewIds.detailItem;
      detailItem = ViewBindings.findChildViewById(rootView, id);
      if (detailItem == null) {
        break missingId;
      }

      OptionItemView extraItem;
      id = ResourcesKit.ViewIds.extraItem;
      extraItem = ViewBindings.findChildViewById(rootView, id);
      if (extraItem == null) {
        break missingId;
      }

      ImageView avatarImage;
      id = ResourcesKit.ViewIds.avatarImage;
      avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      LinearLayout panelLayout;
      id = ResourcesKit.ViewIds.panelLayout;
      panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      LinearLayout panelLayout2;
      id = ResourcesKit.ViewIds.panelLayout2;
      panelLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout2 == null) {
        break missingId;
      }

      OptionItemView featureItem;
      id = ResourcesKit.ViewIds.featureItem;
      featureItem = ViewBindings.findChildViewById(rootView, id);
      if (featureItem == null) {
        break missingId;
      }

      OptionItemView footerItem;
      id = ResourcesKit.ViewIds.footerItem;
      footerItem = ViewBindings.findChildViewById(rootView, id);
      if (footerItem == null) {
        break missingId;
      }

      TextView detailText;
      id = ResourcesKit.ViewIds.detailText;
      detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      TextView labelText;
      id = ResourcesKit.ViewIds.labelText;
      labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      ImageView trailingImage;
      id = ResourcesKit.ViewIds.trailingImage;
      trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      OptionItemView infoItem;
      id = ResourcesKit.ViewIds.infoItem;
      infoItem = ViewBindings.findChildViewById(rootView, id);
      if (infoItem == null) {
        break missingId;
      }

      TextView nameText;
      id = ResourcesKit.ViewIds.nameText;
      nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      Button actionButton;
      id = ResourcesKit.ViewIds.actionButton;
      actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Declared as plain View, so any widget class carrying this id is accepted without a cast
      // failure.
      View dividerView;
      id = ResourcesKit.ViewIds.dividerView;
      dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      LinearLayout rowLayout;
      id = ResourcesKit.ViewIds.rowLayout;
      rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      LinearLayout rowLayout2;
      id = ResourcesKit.ViewIds.rowLayout2;
      rowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout2 == null) {
        break missingId;
      }

      View separatorView;
      id = ResourcesKit.ViewIds.separatorView;
      separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      OptionItemView optionItem;
      id = ResourcesKit.ViewIds.optionItem;
      optionItem = ViewBindings.findChildViewById(rootView, id);
      if (optionItem == null) {
        break missingId;
      }

      // Expects the appcompat LinearLayoutCompat, not the framework LinearLayout used for the
      // other layouts; a layout using the framework class under this id fails the cast.
      LinearLayoutCompat primaryActionLayout;
      id = ResourcesKit.ViewIds.primaryActionLayout;
      primaryActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionLayout == null) {
        break missingId;
      }

      // Requires the Material SwitchMaterial class, so a plain framework Switch with this id fails
      // the cast on assignment.
      SwitchMaterial quickSwitch;
      id = ResourcesKit.ViewIds.quickSwitch;
      quickSwitch = ViewBindings.findChildViewById(rootView, id);
      if (quickSwitch == null) {
        break missingId;
      }

      TextView summaryText;
      id = ResourcesKit.ViewIds.summaryText;
      summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      OptionItemView profileItem;
      id = ResourcesKit.ViewIds.profileItem;
      profileItem = ViewBindings.findChildViewById(rootView, id);
      if (profileItem == null) {
        break missingId;
      }

      ShapeableImageView centerAvatarImage;
      id = ResourcesKit.ViewIds.centerAvatarImage;
      centerAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (centerAvatarImage == null) {
        break missingId;
      }

      View spacerView;
      id = ResourcesKit.ViewIds.spacerView;
      spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      OptionItemView settingsItem;
      id = ResourcesKit.ViewIds.settingsItem;
      settingsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem == null) {
        break missingId;
      }

      ShapeableImageView shapeImage;
      id = ResourcesKit.ViewIds.shapeImage;
      shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      TextView titleText;
      id = ResourcesKit.ViewIds.titleText;
      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      TextView valueText;
      id = ResourcesKit.ViewIds.valueText;
      valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Last lookup; falling through past this check means all thirty-two children were found.
      FrameLayout frameLayout;
      id = ResourcesKit.ViewIds.frameLayout;
      frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The ScrollView cast is applied to the root, which no lookup above checks, so a layout with
      // a different root type fails here with a ClassCastException after every child lookup has
      // passed. The argument order mirrors the constructor's parameters one for one.
      return new SettingsPageBinding((ScrollView) rootView, contentItem, captionText,
          contentLayout, detailItem, extraItem, avatarImage, panelLayout, panelLayout2,
          featureItem, footerItem, detailText, labelText, trailingImage, infoItem, nameText,
          actionButton, dividerView, rowLayout, rowLayout2, separatorView, optionItem,
          primaryActionLayout, quickSwitch, summaryText, profileItem, centerAvatarImage,
          spacerView, settingsItem, shapeImage, titleText, valueText, frameLayout);
    }
    // Reached only by breaking out of the block; resolves the numeric id to its full resource name
    // so the message is readable rather than a bare integer.
    String resourceName = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, since a required view is absent. The message is
    // the fixed prefix joined with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
