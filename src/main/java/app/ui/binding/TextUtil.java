/*
 * Static string helpers: a regex check for bare host URLs, SHA-256 hex hashing, a hash of several
 * request fields joined together, and masking of part of a string. The hashing and masking helpers
 * return an empty string instead of failing on empty input.
 */
package app.ui.binding;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public class TextUtil {
    public static final String URL_PATTERN_TEXT =
            "^(https?:\\/\\/)?((([a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,})|localhost|\\d{1,3}(\\.\\d{1,3}){3})(:\\d+)?$";
    public static final Pattern URL_PATTERN = Pattern.compile(URL_PATTERN_TEXT, Pattern.CASE_INSENSITIVE);

    public static String hashConcat(
            String staticAppId, String licenseId, long nonce, String nonceId, String requestPath) {
        // Fields are joined with no separator and the nonce is written in decimal, so the field
        // order changes the hash.
        return sha256Hex(staticAppId + licenseId + nonce + nonceId + requestPath);
    }

    // Replaces the four characters just before the last four with '*'; inputs shorter than 11 characters give "".
    public static String maskMiddle(String input) {
        if (TextUtils.isEmpty(input)) return "";
        int length = input.length();
        StringBuilder result = new StringBuilder();
        if (length < 11)
            return "";
        // With 11 characters, indices 3 to 6 are masked, so "12345678901" becomes "123****8901".
        for (int i = 0; i < length; i++) {
            if (i > length - 9 && i < length - 4) {
                result.append("*");
            } else {
                result.append(input.charAt(i));
            }
        }
        return result.toString();
    }

    public static boolean isValidUrl(String url) {
        if (url == null)
            return false;
        return URL_PATTERN.matcher(url).matches();
    }

    public static String sha256Hex(String value) {
        if (TextUtils.isEmpty(value))
            return "";

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(value.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff maps the signed byte to 0 to 255, and a single digit gets a
                // leading '0', e.g. 10 gives "0a", so the result is always 64 characters.
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception e) {
            // Any failure while hashing is printed and then yields "", the same as empty input.
            e.printStackTrace();
        }
        return "";
    }
}
