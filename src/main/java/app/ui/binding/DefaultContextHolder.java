/*
 * A final subclass of ContextBase that adds no members.
 */
package app.ui.binding;

public final class DefaultContextHolder extends ContextBase {}
