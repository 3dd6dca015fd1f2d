// Stand-in for the Honor push SDK's HonorPushClient (not served): Honor push is taken to be there on
// Honor devices.
package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Build;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        // Judged by manufacturer here; the SDK checks Honor's push service instead.
        return "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
