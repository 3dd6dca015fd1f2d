// Stand-in for Tencent Bugly's crash reporting (not served; its servers can't be reached): exceptions
// posted after init go to the log at the builder's log level instead of to Bugly.
package com.tencent.bugly.library;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Bugly {
    private static volatile BuglyBuilder builder;

    /**
     * Unlike the SDK's, this init ignores context and captures no crashes or ANRs.
     */
    public static void init(Context context, BuglyBuilder builder) {
        Bugly.builder = builder;
        com.tencent.bugly.proguard.hn.inited = true;
    }

    public static void postException(int category, String name, String message, String stack, Map<String, String> extras) {
        BuglyBuilder current = builder;
        if (current != null && current.logLevel <= Log.ERROR) {
            Log.e("Bugly", category + " " + name + ": " + message + "\n" + stack + "\n" + extras);
        }
    }
}
