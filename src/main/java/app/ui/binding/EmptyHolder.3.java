/*
 * Declares an empty final class that has no declared members.
 */
package app.ui.binding;

public final class EmptyHolder
{
}
