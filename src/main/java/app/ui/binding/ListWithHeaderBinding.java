/*
 * Concrete binding for the list_fragment layout that finds its views in the inflated tree and
 * tracks pending rebinds. ViewDataBinding.mapBindings fills a three-slot array: slot 0 is the
 * LinearLayout container, slot 1 an included layout wrapped as mboundView1, and slot 2 the
 * RecyclerView passed to the superclass. mDirtyFlags is guarded by the object's lock.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.R;

public class ListWithHeaderBinding extends ListFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is registered by id; slot 2 here matches the index read in the
    // constructor.
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  // views
  @Nullable
  public final IncludedLayoutBinding mboundView1;

  @NonNull
  public final LinearLayout container;

  public long mDirtyFlags = -1L;

  public ListWithHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ListWithHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Stays null when slot 1 is empty, so callers must check it before use.
    this.mboundView1 = bindings[1] != null ? IncludedLayoutBinding.bind((android.view.View) bindings[1]) : null;
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // A value of another type throws ClassCastException. Ids other than BR.viewModel return
      // false without touching state.
      setViewModel((ListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ListViewModel ViewModel) {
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
