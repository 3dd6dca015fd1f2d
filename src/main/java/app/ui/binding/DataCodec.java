/*
 * Serializes and deserializes Payload values through a shared singleton instance. Writing emits a
 * header and then values taken from the given schema, or from the payload itself when the schema
 * is null. Reading derives a schema from the target payload when none is passed, unpacks ints
 * using the payload's field number and count, and stores each one in the buffer by its position.
 */
package app.ui.binding;

public class DataCodec extends AbstractCodec implements Encoder, Decoder, Marshaller {

  public static final DataCodec INSTANCE = new DataCodec();

  @Override
  public Class<?> getValueClass() {
    return Payload.class;
  }

  @Override
  public boolean isCompatible(Object value, Schema schema) {
    // Accepts every value and schema without inspecting either.
    return true;
  }

  @Override
  public long getSerializedSize(Object value) {
    // Throws ClassCastException for any value that is not a Payload.
    Payload payload = (Payload) value;
    return payload.getSize();
  }

  @Override
  public void writeTo(Writer writer, Object value, Schema<?> schema) {
    Payload payload = (Payload) value;
    writer.writeHeader(payload);
    if (schema != null) {
      writer.writeValues(schema);
    } else {
      writer.writeValues(payload.getValues());
    }

  }

  @Override
  public void readFrom(Buffer buffer, Object target, Schema<?> schema) {
    Payload payload = (Payload) target;
    if (schema == null) {
      schema = Schemas.of(payload);
    }
    int[] ints = schema.readPacked(buffer, payload.getFieldNumber(), payload.getCount());
    for (int i = 0; i < ints.length; i++) {
      // Uses the loop index as the buffer position, so unpacked ints land at positions 0 through
      // length minus one.
      buffer.putInt(i,ints[i]);
    }
  }

}
