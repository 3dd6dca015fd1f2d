/*
 * Buffers writes to a wrapped OutputStream in a byte array borrowed from a Glide ArrayPool. Bytes
 * are passed on when the array fills, on flush, or at once for a large write made while the array
 * is empty. The field count is the number of pending bytes at the start of buffer. close flushes
 * the pending bytes, closes the wrapped stream, then hands the array back to the pool.
 */
package app.ui.binding;

import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferOutputStream extends OutputStream {
    @NonNull
    public final OutputStream out;
    public ArrayPool pool;
    public byte[] buffer;
    public int count;

    public PooledBufferOutputStream(@NonNull OutputStream out, @NonNull ArrayPool pool) {
        this(out, pool, 65536);
    }

    @VisibleForTesting
    public PooledBufferOutputStream(@NonNull OutputStream out, ArrayPool pool, int pooledBufferSize) {
        this.out = out;
        this.pool = pool;
        // Only the first count bytes of this pooled array are ever passed to out, so anything
        // beyond them never reaches the stream.
        this.buffer = pool.get(pooledBufferSize, byte[].class);
    }

    @Override
    public void write(@NonNull byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(@NonNull byte[] b, int off, int len) throws IOException {
        int remaining = len;
        int pos = off;

        do {
            int max = remaining;
            // Example with a 65536-byte buffer holding 60000 bytes and a 200000-byte write: c is
            // 5536 and the buffer fills and is flushed. With count back at 0, the remaining 194464
            // bytes then go straight to out on the next pass.
            int c = Math.min(max, this.buffer.length - this.count);
            // Large writes go straight to the stream when nothing is buffered yet.
            boolean canBypassBuffer = this.count == 0 && remaining >= this.buffer.length;
            if (canBypassBuffer) {
                this.out.write(b, pos, remaining);
                return;
            }

            System.arraycopy(b, pos, this.buffer, this.count, c);
            this.count += c;
            pos += c;
            remaining -= c;
            // Flushing here keeps count below buffer.length between passes, which both the next
            // pass and write(int) rely on.
            this.flushIfFull();
        } while (remaining > 0);
    }

    @Override
    public void write(int b) throws IOException {
        // Stores first and flushes afterwards, relying on no earlier write leaving count equal to
        // buffer.length.
        this.buffer[this.count++] = (byte)b;
        this.flushIfFull();
    }

    @Override
    public void flush() throws IOException {
        this.flushBuffer();
        this.out.flush();
    }

    @Override
    public void close() throws IOException {
        try {
            this.flush();
        } finally {
            // The wrapped stream is closed even if flushing throws.
            this.out.close();
        }

        // Reached only after both flush and close succeed; the array then returns to the pool and
        // buffer becomes null.
        this.releaseBuffer();
    }

    public final void flushBuffer() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
    }

    public final void flushIfFull() throws IOException {
        if (this.count == this.buffer.length) {
            this.flushBuffer();
        }

    }

    public final void releaseBuffer() {
        // The null check turns a second call into a no-op instead of putting the same array into
        // the pool twice.
        if (this.buffer != null) {
            this.pool.put(this.buffer);
            this.buffer = null;
        }

    }
}
