/*
 * Declares one accessor through which an implementer reports its target Class.
 */
package app.ui.binding;

public interface ClassProvider {
   Class<?> getTargetClass();
}
