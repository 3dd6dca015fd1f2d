package app.ui.binding;

/**
 * Supplies a FunctionDescriptor on demand; the result is never null.
 */
public interface ResultProvider {

  @NonNull2
  FunctionDescriptor provide();
}
