/*
 * Declares a static method with an empty body, so calling it has no effect.
 */
package app.ui.binding;

public final class Actions {

  public static void doNothing() {
  }

}
