// Stand-in for Bugly's internal state class (its obfuscated name in the SDK): fg() tells whether
// Bugly.init has run.
package com.tencent.bugly.proguard;

public class hn {
    public static volatile boolean inited;

    public static boolean fg() {
        return inited;
    }
}
