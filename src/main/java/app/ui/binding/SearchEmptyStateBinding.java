/*
 * Declares the binding type for the search_empty_state layout, with a non-null container
 * LinearLayout and a bindable StatusModel that concrete subclasses fill through setViewModel.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * ResourceIds.layout.search_empty_state. When no component is given, they supply DataBindingUtil's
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

public abstract class SearchEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * This stays null until setViewModel runs, and getViewModel returns whatever was last stored,
   * including null.
   */
  @Bindable
  public StatusModel viewModel;

  public SearchEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // It inflates with no parent and attachToRoot set to false, so the root comes back detached
    // and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchEmptyStateBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.search_empty_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchEmptyStateBinding)ViewDataBinding.<SearchEmptyStateBinding>inflateInternal(inflater, ResourceIds.layout.search_empty_state, null, false, component);
  }

  public static SearchEmptyStateBinding bind(@NonNull View view) {
    // Binds a view already inflated from the search_empty_state layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchEmptyStateBinding)bind(component, view, ResourceIds.layout.search_empty_state);
  }
}
