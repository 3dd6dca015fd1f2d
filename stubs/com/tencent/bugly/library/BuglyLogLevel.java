// Stand-in for Tencent Bugly's BuglyLogLevel (not served): LEVEL_OFF is above every android.util.Log
// priority, so nothing is logged.
package com.tencent.bugly.library;

import android.util.Log;

public class BuglyLogLevel {
    public static final int LEVEL_OFF = Log.ASSERT + 1;
}
