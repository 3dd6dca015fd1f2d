/*
 * Fills target from buffer in place; nothing is returned.
 */
package app.ui.binding;

/** Reads a value back, by a schema when one is given ({@link DataCodec}). */
public interface Decoder {
  void readFrom(Buffer buffer, Object target, Schema<?> schema);
}
