/*
 * Declares a buffered byte sink on okio types that can serve both as an okio Sink and as a NIO
 * WritableByteChannel. Every writer returns the BufferedSink type so calls can be chained, and
 * each may throw IOException. Alongside the writers it declares emitCompleteSegments, emit and
 * flush, which take no data, plus an OutputStream view and access to the underlying Buffer.
 */
package app.ui.binding;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;
import org.jetbrains.annotations.NotNull;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSink extends Sink, WritableByteChannel {

    @NotNull
    Buffer getBuffer();

    /**
     * Kept only as a deprecated alias; the annotation points callers to getBuffer(), which Kotlin
     * sees as the property buffer.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "moved to val: use getBuffer() instead", replaceWith = @ReplaceWith(expression = "buffer", imports = {}))
    @NotNull
    Buffer buffer();

    @NotNull
    BufferedSink write(@NotNull ByteString byteString) throws IOException;

    /**
     * The offset-and-count overloads take a slice of the input, while their single-argument forms
     * take no range.
     */
    @NotNull
    BufferedSink write(@NotNull ByteString byteString, int offset, int byteCount) throws IOException;

    @NotNull
    BufferedSink write(@NotNull byte[] data) throws IOException;

    @NotNull
    BufferedSink write(@NotNull byte[] data, int offset, int byteCount) throws IOException;

    /**
     * writeAll takes a whole Source and returns a long count. By contrast, write(Source, long)
     * takes an explicit long byteCount and returns the sink for chaining.
     */
    long writeAll(@NotNull Source source) throws IOException;

    @NotNull
    BufferedSink write(@NotNull Source source, long byteCount) throws IOException;

    @NotNull
    BufferedSink writeUtf8(@NotNull String string) throws IOException;

    /**
     * Takes begin and end string indexes rather than the offset and count used by the byte writers
     * above.
     */
    @NotNull
    BufferedSink writeUtf8Range(@NotNull String string, int beginIndex, int endIndex) throws IOException;

    @NotNull
    BufferedSink writeUtf8CodePoint(int codePoint) throws IOException;

    @NotNull
    BufferedSink write(@NotNull String string, int beginIndex, int endIndex, @NotNull Charset charset) throws IOException;

    @NotNull
    BufferedSink write(@NotNull String string, @NotNull Charset charset) throws IOException;

    /**
     * The integer writers take an int even for byte and short values, so callers pass a widened
     * value; each multi-byte writer has a paired Le form.
     */
    @NotNull
    BufferedSink writeByte(int value) throws IOException;

    @NotNull
    BufferedSink writeShort(int value) throws IOException;

    @NotNull
    BufferedSink writeShortLe(int value) throws IOException;

    @NotNull
    BufferedSink writeInt(int value) throws IOException;

    @NotNull
    BufferedSink writeIntLe(int value) throws IOException;

    @NotNull
    BufferedSink writeLong(long value) throws IOException;

    @NotNull
    BufferedSink writeLongLe(long value) throws IOException;

    @NotNull
    BufferedSink writeDecimalLong(long value) throws IOException;

    @NotNull
    BufferedSink writeHexadecimalLong(long value) throws IOException;

    @NotNull
    BufferedSink emitCompleteSegments() throws IOException;

    @NotNull
    BufferedSink emit() throws IOException;

    @NotNull
    OutputStream outputStream();

    /**
     * Overrides flush from the okio Sink supertype.
     */
    @Override
    void flush() throws IOException;

}
