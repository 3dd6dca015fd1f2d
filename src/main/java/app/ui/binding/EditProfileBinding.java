/*
 * Holds typed references to the views of the edit_profile layout and a bindable profile view
 * model, and offers static factories that either inflate that layout or wrap a view that is
 * already inflated. Every public inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id, and uses the default binding component when the
 * caller gives none. setViewModel is abstract, so a concrete subclass decides how a new model is
 * stored and rebound.
 */
package app.ui.binding;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.R;

public abstract class EditProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ShapeableImageView shapedAvatar;

  @Bindable
  public ProfileViewModel mViewModel;

  public EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, EditText inputText, ImageView avatarView,
      ShapeableImageView shapedAvatar) {
    // The third argument is the number of observable fields the subclass watches. The four views
    // are kept as final fields so callers reach them directly.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.inputText = inputText;
    this.avatarView = avatarView;
    this.shapedAvatar = shapedAvatar;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root only supplies layout parameters unless attachToRoot is true, in which case
    // the inflated tree is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_profile, null, false, component);
  }

  public static EditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an edit_profile tree for the cast to this type to hold.
    return (EditProfileBinding)ViewDataBinding.bind(component, view, R.layout.edit_profile);
  }
}
