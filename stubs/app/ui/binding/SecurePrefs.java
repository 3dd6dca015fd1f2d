package app.ui.binding;

/*
 * Stand-in for the encrypted preference store of Huawei's secure encrypt library (the package
 * EncryptConstants names), which no registry serves, under the name LegacyPrefs calls: a value is
 * saved AES-GCM-encrypted (under a key made on first use and kept in the app's private
 * preferences) in private shared preferences, of the namespace given or the default one; the
 * secure loads decrypt it, the plain loads give it as stored.
 */

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecurePrefs {
    private static final String DEFAULT_NAMESPACE = "secure_prefs";
    private static final String KEY_NAMESPACE = "secure_prefs_key";
    private static final int IV_LENGTH = 12;

    private SecurePrefs() {
    }

    public static boolean saveSecure(Context context, String namespace, String key, String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(context), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] stored = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, stored, IV_LENGTH, sealed.length);
            return prefs(context, namespace).edit()
                    .putString(key, Base64.encodeToString(stored, Base64.NO_WRAP)).commit();
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    public static boolean saveSecureText(Context context, String key, String value) {
        return saveSecure(context, DEFAULT_NAMESPACE, key, value);
    }

    public static byte[] loadSecureBytes(Context context, String key) {
        byte[] stored = loadBytes(context, key);
        if (stored == null || stored.length <= IV_LENGTH) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(context), new GCMParameterSpec(128, stored, 0, IV_LENGTH));
            return cipher.doFinal(stored, IV_LENGTH, stored.length - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public static String loadSecureText(Context context, String key) {
        byte[] plain = loadSecureBytes(context, key);
        return plain == null ? null : new String(plain, StandardCharsets.UTF_8);
    }

    public static byte[] loadBytes(Context context, String key) {
        String text = loadText(context, key);
        return text == null ? null : Base64.decode(text, Base64.NO_WRAP);
    }

    public static String loadText(Context context, String key) {
        return prefs(context, DEFAULT_NAMESPACE).getString(key, null);
    }

    private static SharedPreferences prefs(Context context, String namespace) {
        return context.getSharedPreferences(namespace, Context.MODE_PRIVATE);
    }

    private static SecretKeySpec secretKey(Context context) throws GeneralSecurityException {
        SharedPreferences keys = prefs(context, KEY_NAMESPACE);
        String encoded = keys.getString("key", null);
        if (encoded == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            encoded = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
            keys.edit().putString("key", encoded).commit();
        }
        return new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES");
    }
}
