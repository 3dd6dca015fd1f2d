/*
 * Wraps an input stream so that bytes read from it pass through a Base64 codec using the standard,
 * not URL-safe, alphabet. Each constructor builds that codec and hands it, with the encode flag,
 * to BaseNCodecInputStream, which does the reading.
 */
package app.ui.binding;

import java.io.InputStream;
import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

/**
 * Input stream using Base64; unlike Base64InputStream it passes no padding byte to the
 * codec.
 */
public class AltBase64InputStream extends BaseNCodecInputStream {
    /**
     * Defaults to decoding: reads return the decoded bytes of the Base64 text held in in.
     */
    public AltBase64InputStream(final InputStream in) {
        this(in, false);
    }

    public AltBase64InputStream(final InputStream in, final boolean doEncode) {
        super(in, new Base64(false), doEncode);
    }

    public AltBase64InputStream(final InputStream in, final boolean doEncode, final int lineLength, final byte[] lineSeparator) {
        super(in, new Base64(lineLength, lineSeparator), doEncode);
    }

    public AltBase64InputStream(final InputStream in, final boolean doEncode, final int lineLength, final byte[] lineSeparator, final CodecPolicy decodingPolicy) {
        // decodingPolicy decides whether trailing bits that cannot form a full byte are rejected
        // or discarded.
        super(in, new Base64(lineLength, lineSeparator, false, decodingPolicy), doEncode);
    }
}
