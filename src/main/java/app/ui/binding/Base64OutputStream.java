/*
 * Each constructor builds a Base32 codec with the standard rather than the hex alphabet and hands
 * it, with the encode flag, to BaseNCodecOutputStream, which runs it over every write.
 */
package app.ui.binding;

import java.io.OutputStream;
import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

/**
 * Stream that runs Base32 over writes to the wrapped output; doEncode picks encode or decode.
 */
public class Base64OutputStream extends BaseNCodecOutputStream {
    public Base64OutputStream(final OutputStream out) {
        // With no flag the stream encodes, the reverse of the input stream's default.
        this(out, true);
    }

    public Base64OutputStream(final OutputStream out, final boolean doEncode) {
        super(out, new Base32(false), doEncode);
    }

    public Base64OutputStream(final OutputStream out, final boolean doEncode, final int lineLength, final byte[] lineSeparator) {
        super(out, new Base32(lineLength, lineSeparator), doEncode);
    }

    public Base64OutputStream(final OutputStream out, final boolean doEncode, final int lineLength, final byte[] lineSeparator, final CodecPolicy decodingPolicy) {
        // Byte 61 fills the codec's padding argument, and decodingPolicy sets how strictly
        // decoding treats leftover trailing bits.
        super(out, new Base32(lineLength, lineSeparator, false, (byte)61, decodingPolicy), doEncode);
    }
}
