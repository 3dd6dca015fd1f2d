package app.ui.binding;

import java.io.OutputStream;

/**
 * Stream that runs Base64Codec over writes to the wrapped output; doEncode picks encode or decode.
 */
public class Base64OutputStream extends CodecOutputStream {
    public Base64OutputStream(final OutputStream out) {
        // Defaults to encoding on write.
        this(out, true);
    }

    public Base64OutputStream(final OutputStream out, final boolean doEncode) {
        super(out, new Base64Codec(false), doEncode);
    }

    public Base64OutputStream(final OutputStream out, final boolean doEncode, final int lineLength, final byte[] lineSeparator) {
        super(out, new Base64Codec(lineLength, lineSeparator), doEncode);
    }

    public Base64OutputStream(final OutputStream out, final boolean doEncode, final int lineLength, final byte[] lineSeparator, final DecodingPolicy decodingPolicy) {
        // Byte 61 is the padding character '=' in ASCII.
        super(out, new Base64Codec(lineLength, lineSeparator, false, (byte)61, decodingPolicy), doEncode);
    }
}
