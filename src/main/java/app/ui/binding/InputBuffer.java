package app.ui.binding;

/**
 * The input a {@link NumberDecoder} reads from; it declares no members.
 */
public interface InputBuffer {
}
