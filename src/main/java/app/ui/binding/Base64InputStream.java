package app.ui.binding;

import java.io.InputStream;

/**
 * Stream that runs Base64Codec over the wrapped input; doEncode picks whether reads encode or
 * decode.
 */
public class Base64InputStream extends CodecInputStream {
    public Base64InputStream(final InputStream in) {
        // Defaults to decoding on read.
        this(in, false);
    }

    public Base64InputStream(final InputStream in, final boolean doEncode) {
        super(in, new Base64Codec(false), doEncode);
    }

    public Base64InputStream(final InputStream in, final boolean doEncode, final int lineLength, final byte[] lineSeparator) {
        super(in, new Base64Codec(lineLength, lineSeparator), doEncode);
    }

    public Base64InputStream(final InputStream in, final boolean doEncode, final int lineLength, final byte[] lineSeparator, final DecodingPolicy decodingPolicy) {
        // Byte 61 is the padding character '=' in ASCII.
        super(in, new Base64Codec(lineLength, lineSeparator, false, (byte)61, decodingPolicy), doEncode);
    }
}
