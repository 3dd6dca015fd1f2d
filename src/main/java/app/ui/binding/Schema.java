/*
 * Holds a fixed int array for a codec and reads one field back from a Buffer: a varint header that
 * must equal the field number, then exactly count varint values. getValues returns the stored
 * array itself, not a copy.
 */
package app.ui.binding;

/**
 * How a codec lays out values of type T ({@link DataCodec}): the values it writes, and reading a
 * field's values back.
 */
public class Schema<T> {
  private final int[] values;

  public Schema(int[] values) {
    this.values = values;
  }

  public int[] getValues() {
    return values;
  }

  /** Reads the header of field fieldNumber, then count values. */
  public int[] readPacked(Buffer buffer, int fieldNumber, int count) {
    int header = buffer.readVarint();
    // A mismatched header throws before any value is read, so the buffer has moved only past that
    // header.
    if (header != fieldNumber) {
      throw new IllegalArgumentException("field " + header + " where " + fieldNumber + " was expected");
    }
    int[] ints = new int[count];
    for (int i = 0; i < count; i++) {
      ints[i] = buffer.readVarint();
    }
    return ints;
  }
}
