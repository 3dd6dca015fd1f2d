/*
 * Wraps the dialog input layout so callers get typed references to its views instead of looking
 * each one up. Both inflate overloads inflate ResourcesKit.Layout.dialogInput and pass the root to
 * bind. bind finds five required descendants in a fixed order and builds the instance, and it can
 * also be called on a view inflated elsewhere. The first view that cannot be found stops the
 * lookup with a NullPointerException naming that view's resource, so an instance exists only when
 * every view was found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlatro.base.kit.ResourcesKit;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton dialogNegativeButton;

  @NonNull
  public final EditText dialogInput;

  /**
   * Holds the result of IncludedLayoutBinding.bind on the toolbar view rather than the raw view.
   */
  @NonNull
  public final IncludedLayoutBinding dialogToolbar;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final TextView dialogSubtitle;

  public DialogInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton dialogNegativeButton, @NonNull EditText dialogInput,
      @NonNull IncludedLayoutBinding dialogToolbar, @NonNull AppCompatTextView dialogTitle,
      @NonNull TextView dialogSubtitle) {
    this.rootView = rootView;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogInput = dialogInput;
    this.dialogToolbar = dialogToolbar;
    this.dialogTitle = dialogTitle;
    this.dialogSubtitle = dialogSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind needs. A given parent still supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(ResourcesKit.Layout.dialogInput, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = ResourcesKit.ViewIds.dialogNegativeButton;
      AppCompatButton dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      // The EditText is looked up under ViewIds.content, not under an id named after the field.
      id = ResourcesKit.ViewIds.content;
      EditText dialogInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.dialogToolbar;
      View dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }
      // Runs before the title and subtitle lookups, so those lookups are never reached if this
      // call throws.
      IncludedLayoutBinding binding_dialogToolbar = IncludedLayoutBinding.bind(dialogToolbar);

      id = ResourcesKit.ViewIds.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.dialogSubtitle;
      TextView dialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type throws ClassCastException
      // here even after every child was found.
      return new DialogInputBinding((ConstraintLayout) rootView, dialogNegativeButton, dialogInput,
          binding_dialogToolbar, dialogTitle, dialogSubtitle);
    }
    // Reached only through a break. getResourceName gives the full name of the failing id, in the
    // form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
