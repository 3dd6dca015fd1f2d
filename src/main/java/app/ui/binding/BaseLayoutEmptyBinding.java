/*
 * Base binding for the empty-state layout: the constructor keeps the container and text views it
 * is handed, and the concrete binding's setViewModel supplies the StatusModel the layout reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the empty-data layout: the root container, its text and the bindable status
 * model.
 */
public abstract class BaseLayoutEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected StatusModel mViewModel;

  public BaseLayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable StatusModel viewModel);
}
