// Stand-in for the HeyTap push SDK's HeytapPushManager (not served): HeyTap push is taken to be
// there on OPPO, OnePlus and realme devices.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.Locale;

public class HeytapPushManager {
    public static boolean isSupportPush(Context context) {
        // Judged by manufacturer here; the SDK checks the device's push service instead.
        return Arrays.asList("oppo", "oneplus", "realme").contains(Build.MANUFACTURER.toLowerCase(Locale.US));
    }
}
