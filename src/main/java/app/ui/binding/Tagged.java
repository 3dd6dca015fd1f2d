/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.ui.binding;

public interface Tagged {
}
