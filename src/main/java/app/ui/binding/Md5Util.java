/*
 * Computes MD5 digests of a string's bytes in the platform default charset, returned as lowercase
 * hex, as raw bytes, or as the middle 16 hex characters.
 */
package app.ui.binding;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String toHex(byte b) {
        // Rebuilds the unsigned value 0..255 of a signed byte, e.g. -1 gives 127+128=255, padded
        // to two hex digits.
        int value = (b & 0x7f) + (b < 0 ? 128 : 0);
        return new StringBuilder().append(value < 16 ? "0" : "").append(Integer.toHexString(value).toLowerCase()).toString();
    }

    public static String md5Hex(String text) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        messageDigest.update(text.getBytes());
        byte[] arrby = messageDigest.digest();
        for (int n = 0; n < arrby.length; ++n) {
            stringBuffer.append(Md5Util.toHex(arrby[n]));
        }
        return stringBuffer.toString();
    }

    public static byte[] md5Bytes(String text) {
        // Null or empty text, or any failure while digesting, yields null, whereas md5Hex still
        // hashes empty text.
        if (!TextUtils.isEmpty(text)) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(text.getBytes());
                return messageDigest.digest();
            }
            catch (Exception exception) {
                return null;
            }
        }
        return null;
    }

    public static String md5Half(String text) {
        // Keeps hex characters 8 through 23 of the 32; a null from md5Hex makes this throw.
        return Md5Util.md5Hex(text).subSequence(8, 24).toString();
    }
}
