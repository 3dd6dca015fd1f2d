/*
 * Declares the binding type for the error_state layout, with a non-null container LinearLayout and
 * a bindable StatusModel that concrete subclasses fill through setViewModel. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * ResourceIds.layout.error_state. When no component is given, they supply DataBindingUtil's
 * default component, and they cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlatro.base.base.ResourceIds;

public abstract class ErrorStateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  public StatusModel viewModel;

  public ErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable StatusModel viewModel);

  @Nullable
  public StatusModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    // It inflates with a null parent and attachToRoot set to false, so the returned root is
    // detached and the caller has to add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ErrorStateBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.error_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ErrorStateBinding)ViewDataBinding.<ErrorStateBinding>inflateInternal(inflater, ResourceIds.layout.error_state, null, false, component);
  }

  public static ErrorStateBinding bind(@NonNull View view) {
    // Use this for a view already inflated from the error_state layout; the library resolves the
    // binding for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErrorStateBinding)bind(component, view, ResourceIds.layout.error_state);
  }
}
