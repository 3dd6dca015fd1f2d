/*
 * Static lookups of the build, system settings and network interfaces; none of them keeps state.
 */
package app.ui.binding;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * What the reports and request headers tell of the device.
 */
public class DeviceUtils {

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isHuawei() {
        // The manufacturer string is compared ignoring case.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHarmonyOs() {
        try {
            // Looked up by reflection, so on devices without this class any exception gives false.
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is static, hence the null receiver; String.valueOf turns a null result
            // into "null", which never matches.
            return "harmony".equalsIgnoreCase(String.valueOf(buildEx.getMethod("getOsBrand").invoke(null)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The Wi-Fi interface's hardware address, or "" where the system does not tell it.
     */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only the first wlan0 interface with an address counts.
                if (!"wlan0".equals(ni.getName()) || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two lowercase hex digits, with negatives taken as unsigned,
                // joined by colons: bytes 10 and -1 give "0a:ff".
                for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
