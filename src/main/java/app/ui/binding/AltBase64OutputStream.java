/*
 * Wraps an output stream so that bytes written to it pass through a standard-alphabet (not
 * URL-safe) Base64 codec before they reach out. Each constructor builds the codec and passes it,
 * with the encode flag, to BaseNCodecOutputStream.
 */
package app.ui.binding;

import java.io.OutputStream;
import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

/**
 * Output stream using Base64; unlike Base64OutputStream it passes no padding byte to the
 * codec.
 */
public class AltBase64OutputStream extends BaseNCodecOutputStream {
    /**
     * Defaults to encoding: written bytes reach out as Base64 text.
     */
    public AltBase64OutputStream(final OutputStream out) {
        this(out, true);
    }

    public AltBase64OutputStream(final OutputStream out, final boolean doEncode) {
        super(out, new Base64(false), doEncode);
    }

    public AltBase64OutputStream(final OutputStream out, final boolean doEncode, final int lineLength, final byte[] lineSeparator) {
        // lineLength and lineSeparator split the encoded output into lines.
        super(out, new Base64(lineLength, lineSeparator), doEncode);
    }

    public AltBase64OutputStream(final OutputStream out, final boolean doEncode, final int lineLength, final byte[] lineSeparator, final CodecPolicy decodingPolicy) {
        super(out, new Base64(lineLength, lineSeparator, false, decodingPolicy), doEncode);
    }
}
