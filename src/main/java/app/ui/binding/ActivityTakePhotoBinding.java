/*
 * Hand-written binding for the camera screen. It resolves its views once at construction and keeps
 * the view model without binding any expression to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cjt2325.cameralibrary.JCameraView;
import com.ixlatro.base.kit.R;

/** Data binding of the camera screen (activitytakephoto): its camera view and the view model vm. */
public class ActivityTakePhotoBinding extends ViewDataBinding {
  /**
   * Maps the camera view's id to slot 1 of the bindings array; slot 0 holds the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cameraView, 1);
  }

  @NonNull
  public final JCameraView cameraView;

  @Nullable
  public TakePhotoViewModel mVm;

  public ActivityTakePhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills 2 slots: the root at 0 and the camera view at
    // 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityTakePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cameraView = (JCameraView) bindings[1];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      // Only stored. executeBindings is empty, so setting vm updates no view.
      mVm = (TakePhotoViewModel) variable;
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
