/*
 * Gives typed access to the views of the receive_file layout and to the ReceiveFileViewModel bound
 * to it. Every inflate and bind overload ends in a ViewDataBinding helper called with the
 * receive_file layout id, using the default component when none is passed. setViewModel is left
 * abstract, so the subclass both stores the model and schedules the rebind that pushes its values
 * into the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlatro.base.kit.conversation.file.receive.ReceiveFileViewModel;

@SuppressWarnings("unchecked")
public abstract class ReceiveFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptButton;
  @NonNull
  public final ImageView fileIcon;
  @NonNull
  public final TextView fileNameText;
  @NonNull
  public final ImageView progressIcon;
  @NonNull
  public final ImageView speedIcon;
  @NonNull
  public final AppCompatTextView statusText;
  @NonNull
  public final TextView rejectButton;
  @NonNull
  public final TextView sizeText;
  /**
   * Read by getViewModel; ReceiveFileBindingImpl writes it only inside setViewModel, where it also
   * marks the model dirty and requests a rebind.
   */
  @Bindable
  public ReceiveFileViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register, and
   * ReceiveFileBindingImpl passes 4; the views arrive already resolved and are only stored.
   */
  public ReceiveFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptButton, ImageView fileIcon, TextView fileNameText, ImageView progressIcon,
      ImageView speedIcon, AppCompatTextView statusText, TextView rejectButton,
      TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.fileIcon = fileIcon;
    this.fileNameText = fileNameText;
    this.progressIcon = progressIcon;
    this.speedIcon = speedIcon;
    this.statusText = statusText;
    this.rejectButton = rejectButton;
    this.sizeText = sizeText;
  }

  /**
   * A null model is accepted; ReceiveFileBindingImpl then binds default values such as empty text,
   * status 0 and null click handlers.
   */
  public abstract void setViewModel(@Nullable ReceiveFileViewModel viewModel);

  @Nullable
  public ReceiveFileViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ReceiveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReceiveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload lands here with the default component, and component goes straight
   * to inflateInternal together with the receive_file layout id.
   */
  @NonNull
  @Deprecated
  public static ReceiveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiveFileBinding>inflateInternal(inflater, com.ixlatro.base.kit.R.layout.receive_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReceiveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container itself.
    return ViewDataBinding.<ReceiveFileBinding>inflateInternal(inflater, com.ixlatro.base.kit.R.layout.receive_file, null, false, component);
  }

  public static ReceiveFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiveFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated receive_file layout; the cast assumes the binding
    // found for that layout is a ReceiveFileBinding.
    return (ReceiveFileBinding)bind(component, view, com.ixlatro.base.kit.R.layout.receive_file);
  }
}
