/*
 * Each constructor builds a Base32 codec that uses the standard rather than the hex alphabet (the
 * false argument). It passes the codec, with the encode flag, to BaseNCodecInputStream, which runs
 * it on each read.
 */
package app.ui.binding;

import java.io.InputStream;
import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

/**
 * Stream that runs Base32 over the wrapped input; doEncode picks whether reads encode or
 * decode.
 */
public class Base64InputStream extends BaseNCodecInputStream {
    public Base64InputStream(final InputStream in) {
        // With no flag the stream decodes.
        this(in, false);
    }

    public Base64InputStream(final InputStream in, final boolean doEncode) {
        super(in, new Base32(false), doEncode);
    }

    public Base64InputStream(final InputStream in, final boolean doEncode, final int lineLength, final byte[] lineSeparator) {
        super(in, new Base32(lineLength, lineSeparator), doEncode);
    }

    public Base64InputStream(final InputStream in, final boolean doEncode, final int lineLength, final byte[] lineSeparator, final CodecPolicy decodingPolicy) {
        // Byte 61 fills the codec's padding argument, and decodingPolicy sets how strictly
        // decoding treats leftover trailing bits.
        super(in, new Base32(lineLength, lineSeparator, false, (byte)61, decodingPolicy), doEncode);
    }
}
