/*
 * Supplies a non-null FunctionDescriptor on each call to provide.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public interface ResultProvider {

  @NonNull
  FunctionDescriptor provide();
}
