/*
 * Writes value into writer; nothing is returned.
 */
package app.ui.binding;

/** Writes a value, by a schema when one is given ({@link DataCodec}). */
public interface Encoder {
  void writeTo(Writer writer, Object value, Schema<?> schema);
}
