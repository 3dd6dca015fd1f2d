/*
 * Stand-in for the data binding runtime (not served by the registries): the base of the
 * generated binding classes, with the members they call.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
  private static final String BINDING_TAG_PREFIX = "binding_";

  protected final DataBindingComponent mBindingComponent;
  private final View root;
  private final Observable[] localFields;
  private final Observable.OnPropertyChangedCallback[] localCallbacks;
  private boolean pendingRebind;
  private LifecycleOwner lifecycleOwner;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.mBindingComponent = (DataBindingComponent) bindingComponent;
    this.root = root;
    this.localFields = new Observable[localFieldCount];
    this.localCallbacks = new Observable.OnPropertyChangedCallback[localFieldCount];
  }

  @Override
  public View getRoot() {
    return root;
  }

  protected abstract void executeBindings();

  /** The owner whose lifecycle the screen binds this binding's data with. */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Only stored here; the runtime also uses the owner to observe LiveData and defer rebinding
    // until it is started.
    this.lifecycleOwner = lifecycleOwner;
  }

  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public abstract boolean hasPendingBindings();

  public abstract void invalidateAll();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  public void executePendingBindings() {
    pendingRebind = false;
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  protected void requestRebind() {
    if (pendingRebind) {
      return;
    }
    pendingRebind = true;
    // Posts to the root view's queue, where the data binding runtime waits for the next frame
    // through Choreographer.
    root.post(this::executePendingBindings);
  }

  protected void setRootTag(View view) {
    // Kept in a weak map by view here, where the runtime stores the binding in a tag on the view.
    BINDINGS.put(view, this);
  }

  protected void setRootTag(View[] views) {
    for (View view : views) {
      BINDINGS.put(view, this);
    }
  }

  static ViewDataBinding getBinding(View view) {
    return view == null ? null : BINDINGS.get(view);
  }

  protected boolean updateRegistration(int localFieldId, Observable observable) {
    if (localFields[localFieldId] == observable) {
      return false;
    }
    if (localFields[localFieldId] != null) {
      localFields[localFieldId].removeOnPropertyChangedCallback(localCallbacks[localFieldId]);
    }
    localFields[localFieldId] = observable;
    if (observable != null) {
      // Held strongly here; the runtime listens weakly so an observable does not keep its binding
      // alive.
      localCallbacks[localFieldId] = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
          if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
          }
        }
      };
      observable.addOnPropertyChangedCallback(localCallbacks[localFieldId]);
    }
    return true;
  }

  public void unbind() {
    for (int i = 0; i < localFields.length; i++) {
      if (localFields[i] != null) {
        localFields[i].removeOnPropertyChangedCallback(localCallbacks[i]);
        localFields[i] = null;
      }
    }
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  /**
   * The views of a layout by binding index: a view tagged "binding_N" goes to N, a view whose id
   * viewsWithIds names goes to its index.
   */
  protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // includes and bindingComponent are ignored here, so an included layout's slot gets its view,
    // not the binding the runtime would make.
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    Object tag = view.getTag();
    int index = -1;
    if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
      index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
    } else if (tag instanceof String && ((String) tag).startsWith("layout")) {
      index = 0;
    } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }

  /** The layouts a binding includes, by the index of the view that holds them. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
