/*
 * Dialog base that builds its content from a view binding: the inflate function given at
 * construction is stored, run in onCreate with the dialog's LayoutInflater, and its root becomes
 * the content view.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixlatro.base.base.ResourceIds;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Base Dialog with auto binding */
public abstract class BindingDialog<VB extends ViewBinding> extends Dialog {
  @NonNull public final Function1<LayoutInflater, VB> bindingInflater;

  /**
   * Null until onCreate runs, so reading it before the dialog is created (for example before show)
   * yields null.
   */
  public VB binding;

  // Default-argument constructor: bit 4 of the mask selects the default theme
  public BindingDialog(Context context, Function1 inflate, int theme, int mask, DefaultConstructorMarker marker) {
    // When mask has the 4 bit set, the theme argument is ignored and
    // ResourceIds.Style.defaultTheme is used; e.g. mask 4 with theme 0 gives the default theme.
    this(context, inflate, (mask & 4) != 0 ? ResourceIds.Style.defaultTheme : theme);
  }

  public BindingDialog(@NonNull Context context, @NonNull Function1<? super LayoutInflater, ? extends VB> inflate, int theme) {
    super(context, theme);
    this.bindingInflater = (Function1<LayoutInflater, VB>) (Function1) inflate;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = bindingInflater.invoke(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  @NonNull
  public final VB getBinding() {
    return binding;
  }

  public final void setBinding(@NonNull VB binding) {
    this.binding = binding;
  }
}
