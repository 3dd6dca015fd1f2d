package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.ui.binding.CallableInfo.CallableFlags;

/**
 * Resolves a container's functions and properties into C; null means nothing was resolved.
 */
public interface CallableResolver<A, C> extends ResolverBase<A> {

  /**
   * @return the resolved value, or {@code null}.
   */
  @Nullable C resolveFunction(
      @NonNull ContainerDescriptor owner, @NonNull CallableFlags functionFlags, @NonNull CallContext functionData);

  /**
   * @return the resolved value, or {@code null}.
   */
  @Nullable C resolveProperty(
      @NonNull ContainerDescriptor owner, @NonNull CallableFlags propertyFlags, @NonNull CallContext propertyData);

}
