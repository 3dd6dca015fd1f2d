/*
 * Reports which push channel the device offers. getRomType turns the maker's name into a rom type
 * string. init sets the shared static channel to the vendor channel only when that string matches
 * and the vendor's service package is installed. ChatManager reads channel and token through
 * getPushType and getPushToken.
 */
package com.valrenex.chatim.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Picks the system push channel of the device. No vendor push SDK is bundled, so no channel ever
 * hands over a token here.
 */
public class PushService {
    /** The ordinal is the push type the IM server knows the channel by. */
    public enum PushChannel {
        /**
         * The order matters, because the server knows each channel by its ordinal: Unknown is 0
         * and the vendor channel is 1.
         */
        Unknown(null), Xiaomi("com.xiaomi.xmsf");

        private final String servicePackage;

        PushChannel(String servicePackage) {
            this.servicePackage = servicePackage;
        }

        /** Whether the vendor's push service is installed on this device. */
        public boolean isAvailable(Context context) {
            try {
                // Unknown has no package, so it is never available. A missing package throws
                // NameNotFoundException, which is read as false.
                return servicePackage != null && context.getPackageManager().getPackageInfo(servicePackage, 0) != null;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    public static final PushChannel miPush = PushChannel.Xiaomi;
    /**
     * Stays Unknown until init runs.
     */
    public static PushChannel channel = PushChannel.Unknown;
    public static String token;

    public static String getRomType() {
        String maker = Build.MANUFACTURER.toLowerCase();
        // The checks run in order. Any other maker gives sys_ plus its lowercased name; for
        // example, "Foo" gives "sys_foo".
        return maker.contains("xiaomi") ? "sys_miui" : maker.contains("huawei") ? "sys_emui"
                : maker.contains("vivo") ? "sys_vivo" : "sys_" + maker;
    }

    public static void init(Context context, String packageName) {
        // Both conditions must hold. Otherwise channel is set back to Unknown, including when init
        // runs again.
        channel = "sys_miui".equals(getRomType()) && miPush.isAvailable(context) ? miPush : PushChannel.Unknown;
    }
}
