package app.ui.binding;

import java.nio.ByteBuffer;

/**
 * Vector of 4-byte float elements backed by a ByteBuffer.
 */


public final class FloatTable extends BufferSlice {
    public FloatTable() {

    }

    public FloatTable init(int _i, ByteBuffer _bb) {
        // The element stride of 4 bytes matches one float read by value.
        this.wrap(_i, 4, _bb);
        return this;
    }

    public float value(int index) {
        return this.buf.getFloat(this.elementOffset(index));
    }
}
