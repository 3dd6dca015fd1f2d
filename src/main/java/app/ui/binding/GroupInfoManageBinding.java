/*
 * Gives typed access to the group_info_manage layout: a RecyclerView, the binding of an included
 * layout, and a bindable GroupInfoManageViewModel. All static inflate and bind overloads resolve
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind for that one layout id, and fill in
 * the default binding component where the caller passes none. GroupInfoManageWithHeaderBinding
 * extends it, maps the views and implements setViewModel.
 */
package app.ui.binding;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.group.GroupInfoManageViewModel;
import com.ixviria.qixunda.im.R;

public abstract class GroupInfoManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes null here when the included view was not found in the inflated tree.
   */
  @NonNull
  public final IncludedLayoutBinding includedLayout;

  @Bindable
  public GroupInfoManageViewModel mViewModel;

  public GroupInfoManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, IncludedLayoutBinding includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.includedLayout = includedLayout;
  }

  /**
   * Implemented by GroupInfoManageWithHeaderBinding, which only stores the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable GroupInfoManageViewModel viewModel);

  @Nullable
  public GroupInfoManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupInfoManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupInfoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupInfoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.group_info_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GroupInfoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.group_info_manage, null, false, component);
  }

  public static GroupInfoManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupInfoManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupInfoManageBinding)ViewDataBinding.bind(component, view, R.layout.group_info_manage);
  }
}
