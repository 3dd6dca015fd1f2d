/*
 * One method reports a value's written length in bytes, as a long.
 */
package app.ui.binding;

/** Tells how many bytes a value takes written ({@link DataCodec}). */
public interface Marshaller {
  long getSerializedSize(Object value);
}
