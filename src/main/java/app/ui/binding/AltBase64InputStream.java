package app.ui.binding;

import java.io.InputStream;

/**
 * Input stream using AltBase64Codec; unlike Base64InputStream it passes no padding byte to the
 * codec.
 */
public class AltBase64InputStream extends CodecInputStream {
    public AltBase64InputStream(final InputStream in) {
        // Defaults to decoding on read.
        this(in, false);
    }

    public AltBase64InputStream(final InputStream in, final boolean doEncode) {
        super(in, new AltBase64Codec(false), doEncode);
    }

    public AltBase64InputStream(final InputStream in, final boolean doEncode, final int lineLength, final byte[] lineSeparator) {
        super(in, new AltBase64Codec(lineLength, lineSeparator), doEncode);
    }

    public AltBase64InputStream(final InputStream in, final boolean doEncode, final int lineLength, final byte[] lineSeparator, final DecodingPolicy decodingPolicy) {
        super(in, new AltBase64Codec(lineLength, lineSeparator, false, decodingPolicy), doEncode);
    }
}
