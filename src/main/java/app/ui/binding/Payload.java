/*
 * Holds one field number and its int values and sums their encoded byte sizes. The array is stored
 * and returned as given, without a copy, so later changes by the caller also change what getSize
 * reports.
 */
package app.ui.binding;

/**
 * A numbered field of int values, as {@link DataCodec} writes it: a header naming the field, then
 * each value, all as base-128 varints ({@link Writer}).
 */
public class Payload {
  private final int fieldNumber;
  private final int[] values;

  public Payload(int fieldNumber, int[] values) {
    this.fieldNumber = fieldNumber;
    this.values = values;
  }

  public int getFieldNumber() {
    return fieldNumber;
  }

  public int getCount() {
    return values.length;
  }

  public int[] getValues() {
    return values;
  }

  /** The bytes it takes written: its header, then its values. */
  public long getSize() {
    // Only the header and each value are sized, with no count or length added, so a one-byte
    // header and three one-byte values give 4. A long sum keeps very large arrays from
    // overflowing.
    long size = Writer.varintSize(fieldNumber);
    for (int value : values) {
      size += Writer.varintSize(value);
    }
    return size;
  }
}
