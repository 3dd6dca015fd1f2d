/*
 * Amplifies a WAV recording by scaling every 16-bit little-endian sample after the 44-byte header
 * in memory, then writing the whole byte array to dst in one go.
 */
package app.ui.binding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** Makes a voice recording louder. */
public class AudioFileUtils {
    /**
     * Writes src to dst with each 16-bit sample of its PCM data (a WAV file's data after its
     * 44-byte header) multiplied by gain and clipped. Gives false, writing nothing, for a file that
     * is not WAV (an encoded recording such as AMR) or that cannot be read.
     */
    public static boolean convert(String src, String dst, int gain) {
        try {
            byte[] bytes = Files.readAllBytes(new File(src).toPath());
            if (bytes.length < 44 || !new String(bytes, 0, 4, "US-ASCII").equals("RIFF")) return false;
            // An odd last byte has no partner, so it is left unchanged.
            for (int i = 44; i + 1 < bytes.length; i += 2) {
                // Example: bytes 0x00, 0x40 give 16384; gain 3 makes 49152, which the next line
                // clips to 32767, written back as 0xFF, 0x7F.
                int sample = (short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8)) * gain;
                sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
                bytes[i] = (byte) sample;
                bytes[i + 1] = (byte) (sample >> 8);
            }
            try (FileOutputStream out = new FileOutputStream(dst)) {
                out.write(bytes);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
