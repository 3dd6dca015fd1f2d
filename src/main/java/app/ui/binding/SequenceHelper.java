/*
 * Empty subclass of SequenceOperations that adds no members of its own.
 */
package app.ui.binding;

public final class SequenceHelper extends SequenceOperations {
}
