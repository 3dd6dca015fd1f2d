/*
 * Stand-in for the data binding runtime (not served by the registries): maps a layout to its
 * binding class. The app's mapper is the class androidx.databinding.DataBinderMapperImpl, which
 * DataBindingUtil loads by name as the real runtime does.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);
}
