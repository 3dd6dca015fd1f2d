/*
 * Declares a buffered byte source on okio types that can serve both as an okio Source and as a NIO
 * ReadableByteChannel. It groups several kinds of read: fixed-width integers, decimal and
 * hexadecimal numbers, strings in UTF-8 or another Charset, byte arrays and ByteStrings. It also
 * declares searches by a byte, a byte string or any byte of a set, and comparisons of a range
 * against given bytes. Each reading method may throw IOException.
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
import okio.Options;
import org.jetbrains.annotations.Nullable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {

    @NotNull
    Buffer getBuffer();

    /**
     * Deprecated alias for getBuffer(), which Kotlin reads as the property buffer.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "moved to val: use getBuffer() instead", replaceWith = @ReplaceWith(expression = "buffer", imports = {}))
    @NotNull
    Buffer buffer();

    boolean exhausted() throws IOException;

    /**
     * require returns nothing, so a shortfall can only surface as an exception, whereas request
     * reports through its boolean result.
     */
    void require(long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    byte readByte() throws IOException;

    @NotNull
    ByteString readByteString() throws IOException;

    @NotNull
    ByteString readByteString(long byteCount) throws IOException;

    short readShortLe() throws IOException;

    short readShort() throws IOException;

    int readIntLe() throws IOException;

    int readInt() throws IOException;

    long readLongLe() throws IOException;

    long readLong() throws IOException;

    long readDecimalLong() throws IOException;

    long readHexadecimalUnsignedLong() throws IOException;

    int readUtf8CodePoint() throws IOException;

    void skip(long byteCount) throws IOException;

    /**
     * Returns another BufferedSource rather than data, and unlike the readers it declares no
     * IOException.
     */
    @NotNull
    BufferedSource peek();

    long indexOf(byte value) throws IOException;

    long indexOf(byte value, long fromIndex) throws IOException;

    /**
     * The indexOf overloads return long positions and can narrow the search with optional
     * fromIndex and toIndex bounds.
     */
    long indexOf(byte value, long fromIndex, long toIndex) throws IOException;

    long indexOf(@NotNull ByteString bytes) throws IOException;

    long indexOf(@NotNull ByteString bytes, long fromIndex) throws IOException;

    long indexOfElement(@NotNull ByteString targetBytes) throws IOException;

    long indexOfElement(@NotNull ByteString targetBytes, long fromIndex) throws IOException;

    boolean rangeEquals(long offset, @NotNull ByteString bytes) throws IOException;

    boolean rangeEquals(long offset, @NotNull ByteString bytes, int bytesOffset, int byteCount) throws IOException;

    int read(@NotNull byte[] sink) throws IOException;

    int read(@NotNull byte[] sink, int offset, int byteCount) throws IOException;

    void readFully(@NotNull byte[] sink) throws IOException;

    void readFully(@NotNull Buffer sink, long byteCount) throws IOException;

    @NotNull
    InputStream inputStream();

    long readAll(@NotNull Sink sink) throws IOException;

    @NotNull
    String readUtf8() throws IOException;

    @NotNull
    String readUtf8(long byteCount) throws IOException;

    @Nullable
    String readUtf8Line() throws IOException;

    @NotNull
    String readUtf8LineStrict() throws IOException;

    @NotNull
    String readUtf8LineStrict(long limit) throws IOException;

    @NotNull
    String readString(@NotNull Charset charset) throws IOException;

    @NotNull
    String readString(long byteCount, @NotNull Charset charset) throws IOException;

    /**
     * Matches against an okio Options set and returns an int rather than the matched bytes.
     */
    int select(@NotNull Options options) throws IOException;

    @NotNull
    byte[] readByteArray() throws IOException;

    @NotNull
    byte[] readByteArray(long byteCount) throws IOException;

}
