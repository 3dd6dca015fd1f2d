/*
 * Concrete binding for the group_info_manage layout that finds its three views in the inflated
 * tree and tracks whether a rebind is pending. The public constructor lets
 * ViewDataBinding.mapBindings fill a three-slot array, and the second constructor unpacks that
 * array into the container, the included binding and the RecyclerView. invalidateAll sets
 * mDirtyFlags and requests a rebind, and executeBindings clears it. Both take the object's lock to
 * do so.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixlatro.base.kit.group.GroupInfoManageViewModel;
import com.ixviria.qixunda.im.R;

public class GroupInfoManageWithHeaderBinding extends GroupInfoManageBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: the included layout goes to slot 1 and the
    // RecyclerView to slot 2. Slot 0 is left for the root container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.includedLayout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  // views
  @NonNull
  public final LinearLayout container;

  public long mDirtyFlags = -1L;

  public GroupInfoManageWithHeaderBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public GroupInfoManageWithHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // When bindings[1] is null, the included binding is null rather than bound.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , bindings[1] != null ? IncludedLayoutBinding.bind((android.view.View) bindings[1]) : null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks everything dirty. It stays set until executeBindings runs, so
        // hasPendingBindings reports true in between.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((GroupInfoManageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GroupInfoManageViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
