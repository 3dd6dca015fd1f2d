/*
 * Declares a final class with no members, state or behaviour.
 */
package app.ui.binding;

public final class EmptyHolder4 {
}
