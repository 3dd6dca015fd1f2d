package app.ui.binding;

import java.io.OutputStream;

/**
 * Output stream using AltBase64Codec; unlike Base64OutputStream it passes no padding byte to the
 * codec.
 */
public class AltBase64OutputStream extends CodecOutputStream {
    public AltBase64OutputStream(final OutputStream out) {
        // Defaults to encoding on write.
        this(out, true);
    }

    public AltBase64OutputStream(final OutputStream out, final boolean doEncode) {
        super(out, new AltBase64Codec(false), doEncode);
    }

    public AltBase64OutputStream(final OutputStream out, final boolean doEncode, final int lineLength, final byte[] lineSeparator) {
        super(out, new AltBase64Codec(lineLength, lineSeparator), doEncode);
    }

    public AltBase64OutputStream(final OutputStream out, final boolean doEncode, final int lineLength, final byte[] lineSeparator, final DecodingPolicy decodingPolicy) {
        super(out, new AltBase64Codec(lineLength, lineSeparator, false, decodingPolicy), doEncode);
    }
}
