package app.ui.binding;

import app.ui.binding.CallableInfo.CallableFlags;

/**
 * Resolves a container's functions and properties into C; null means nothing was resolved.
 */
public interface CallableResolver<A, C> extends ResolverBase<A> {

  /**
   * @return the resolved value, or {@code null}.
   */
  @Nullable2 C resolveFunction(
      @NonNull2 ContainerDescriptor owner, @NonNull2 CallableFlags functionFlags, @NonNull2 CallContext functionData);

  /**
   * @return the resolved value, or {@code null}.
   */
  @Nullable2 C resolveProperty(
      @NonNull2 ContainerDescriptor owner, @NonNull2 CallableFlags propertyFlags, @NonNull2 CallContext propertyData);

}
