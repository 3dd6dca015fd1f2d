package app.ui.binding;

/**
 * 占位符
 *
 */
public final class Placeholder10 {
}
