package app.ui.binding;

/**
 * A task a {@link TaskQueue} runs; it declares no members.
 */
public interface ComplexTask {
}
