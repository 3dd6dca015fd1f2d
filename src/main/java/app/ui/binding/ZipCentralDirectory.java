/*
 * Computes a CRC-32 over a zip archive's central directory. computeZipCrc opens the file
 * read-only, findEocd scans backwards for the end-of-central-directory record to learn the
 * directory's offset and size, and computeCrc reads exactly that range in chunks. The file is
 * closed even when either step throws.
 */
package app.ui.binding;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipCentralDirectory {
    public static final int END_HEADER_MIN_SIZE = 22;
    public static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * Chunk size of 16384 bytes.
     */
    public static final int BUFFER_SIZE = (1 << 14);

    public static long computeZipCrc(File zipFile) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(zipFile, "r");
        try {
            EocdRecord eocd = findEocd(raf);
            return computeCrc(raf, eocd);
        } finally {
            raf.close();
        }
    }

    public static long computeCrc(RandomAccessFile raf, EocdRecord eocd) throws IOException {
        CRC32 crc32 = new CRC32();
        long remain = eocd.centralDirSize;
        raf.seek(eocd.centralDirOffset);
        // Example: a 40000-byte directory is read as 16384, 16384 and then 7232 bytes. A zero size
        // reads zero bytes, breaks at once, and returns the CRC of empty input, which is 0.
        int bytesToRead = (int)Math.min(BUFFER_SIZE, remain);
        byte[] bytes = new byte[BUFFER_SIZE];
        int numRead = raf.read(bytes, 0, bytesToRead);
        // Stops early if the file ends before the stated size, returning the CRC of the bytes that
        // were read.
        while (numRead != -1) {
            crc32.update(bytes, 0, numRead);
            remain -= numRead;
            if (remain == 0) {
                break;
            }
            bytesToRead = (int)Math.min(BUFFER_SIZE, remain);
            numRead = raf.read(bytes, 0, bytesToRead);
        }
        return crc32.getValue();
    }

    public static EocdRecord findEocd(RandomAccessFile raf) throws IOException, ZipException {
        long fileLength = raf.length();
        // The record is at least 22 bytes long, so its last possible start is 22 bytes before the
        // end of the file.
        long scanOffset = fileLength - END_HEADER_MIN_SIZE;
        if (scanOffset < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }
        // Scan backwards from the end, over at most the maximum archive comment length
        long result = fileLength - 0x10000 - END_HEADER_MIN_SIZE;
        // Example: a 100-byte file is scanned from offset 78 down to 0.
        long stopOffset = (result >= 0) ? result : 0;
        // Zip fields are little-endian while readInt is big-endian, so the signature is compared
        // byte-reversed.
        int reversedEocdSignature = Integer.reverseBytes(EOCD_SIGNATURE);
        do {
            raf.seek(scanOffset);
            if (raf.readInt() == reversedEocdSignature) {
                // Skip disk numbers and entry counts
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);
                EocdRecord eocd = new EocdRecord();
                // Each 32-bit value is byte-reversed to little-endian and masked so it is treated
                // as unsigned.
                eocd.centralDirSize = (long) (Integer.reverseBytes(raf.readInt())) & 0xffffffffL;
                eocd.centralDirOffset = (long) (Integer.reverseBytes(raf.readInt())) & 0xffffffffL;
                return eocd;
            }
            scanOffset--;
        } while (scanOffset >= stopOffset);
        throw new ZipException("End Of Central Directory signature not found");
    }

    public static class EocdRecord {
        public long centralDirOffset;
        public long centralDirSize;
    }
}
