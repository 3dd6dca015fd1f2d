// Stand-in for Tencent Bugly's BuglyBuilder (not served): the settings Bugly.init takes.
package com.tencent.bugly.library;

import android.util.Log;

/**
 * Only logLevel is read in these stubs; the other settings do nothing.
 */
public class BuglyBuilder {
    public final String appId;
    public final String appKey;
    public String appVersion;
    public String buildNumber;
    public String appVersionType;
    public String appChannel;
    public int logLevel = Log.ERROR;
    public boolean enableAllThreadStackCrash;
    public boolean enableAllThreadStackAnr;
    public boolean enableCrashProtect;
    public boolean debugMode;

    public BuglyBuilder(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
