/*
 * Collects bytes in memory. writeHeader writes the payload's field number and writeValues writes
 * each int, both as varints, and toByteArray returns everything written so far. The bytes follow
 * the order of the calls.
 */
package app.ui.binding;

import java.io.ByteArrayOutputStream;

/**
 * The bytes a codec writes ({@link DataCodec}): a field's header, then its values, each as a
 * base-128 varint (seven bits a byte, low bits first; the top bit set on all but the last byte).
 */
public class Writer {
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();

  public void writeHeader(Payload payload) {
    writeVarint(payload.getFieldNumber());
  }

  public void writeValues(Schema<?> schema) {
    writeValues(schema.getValues());
  }

  public void writeValues(int[] values) {
    for (int value : values) {
      writeVarint(value);
    }
  }

  public byte[] toByteArray() {
    return out.toByteArray();
  }

  private void writeVarint(int value) {
    while ((value & ~0x7F) != 0) {
      // 300 is written as 0xAC then 0x02. The >>> shift fills with zeros, so a negative int stops
      // after five bytes instead of looping forever.
      out.write((value & 0x7F) | 0x80);
      value >>>= 7;
    }
    out.write(value);
  }

  /**
   * Counts the bytes writeVarint would write for the same value: 1 for 0 to 127, 2 for 300, 5 for
   * any negative int.
   */
  static int varintSize(int value) {
    int size = 1;
    while ((value & ~0x7F) != 0) {
      value >>>= 7;
      size++;
    }
    return size;
  }
}
