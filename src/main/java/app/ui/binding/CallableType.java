package app.ui.binding;

/**
 * Represents the kinds of callables.
 *
 */
public enum CallableType {

  /**
   * Represents a function.
   */
  FUNCTION,

  /**
   * Represents a property.
   */
  PROPERTY,

  /**
   * Represents a property accessor (getter).
   */
  PROPERTY_GETTER,

  /**
   * Represents a property accessor (setter).
   */
  PROPERTY_SETTER
}
