/*
 * Describes a run of fixed-size elements inside a ByteBuffer: the byte offset of the first
 * element, the bytes per element, and the element count read from the buffer itself.
 */
package app.ui.binding;

import java.nio.ByteBuffer;

public class BufferSlice {
    public ByteBuffer buf;
    public int stride;
    public int length;
    public int offset;

    /**
     * Byte position of element i. For example, offset 16 and stride 8 give 32 for i = 2. i is not
     * checked against length.
     */
    public int elementOffset(int i) {
        return this.offset + (this.stride * i);
    }

    /**
     * i is the data offset and i2 the stride, and i must be at least 4 so the count can be read. A
     * null buffer resets every field to zero, which clear relies on.
     */
    public void wrap(int i, int i2, ByteBuffer byteBuffer) {
        this.buf = byteBuffer;
        if (byteBuffer != null) {
            this.offset = i;
            // the element count is stored in the four bytes before the data
            this.length = byteBuffer.getInt(i - 4);
            this.stride = i2;
        } else {
            this.offset = 0;
            this.length = 0;
            this.stride = 0;
        }
    }

    public int getOffset() {
        return this.offset;
    }

    public int getLength() {
        return this.length;
    }

    public void clear() {
        wrap(0, 0, null);
    }
}
