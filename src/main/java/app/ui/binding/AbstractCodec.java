/*
 * Base a codec extends to declare its value class and which values it accepts.
 */
package app.ui.binding;

/** A codec of one class of values ({@link DataCodec}). */
public abstract class AbstractCodec {
  public abstract Class<?> getValueClass();

  public abstract boolean isCompatible(Object value, Schema schema);
}
