/*
 * Reads varints from a byte array front to back with a moving position. It also keeps decoded ints
 * in a table that grows to fit any index stored.
 */
package app.ui.binding;

import java.util.Arrays;

/**
 * The bytes a codec reads ({@link DataCodec}), from the front, as {@link Writer}'s varints; and
 * the int values decoded from them, by index.
 */
public class Buffer {
  private final byte[] bytes;
  private int position;
  private int[] ints = new int[0];

  public Buffer(byte[] bytes) {
    this.bytes = bytes;
  }

  public int readVarint() {
    int value = 0;
    for (int shift = 0; ; shift += 7) {
      // Example: bytes 0xAC, 0x02 give 0x2C plus 0x02 shifted by 7, 300 in all; a byte's top bit
      // says whether another byte follows.
      byte b = bytes[position++];
      value |= (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return value;
      }
    }
  }

  public void putInt(int index, int value) {
    if (index >= ints.length) {
      // Grows to exactly index + 1; existing slots keep their values and new ones start at 0.
      ints = Arrays.copyOf(ints, index + 1);
    }
    ints[index] = value;
  }

  public int getInt(int index) {
    return ints[index];
  }
}
