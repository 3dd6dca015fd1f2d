/*
 * Level-gated static wrappers over android.util.Log. Each of six severities has a plain, a
 * printf-style and a throwable variant. Every method returns early when the shared level is above
 * that severity's constant, so raising the level silences the lower severities. For example, after
 * setLevel(3), warn, error and wtf still print, while info, debug and verbose return without
 * logging.
 */
package app.ui.binding;

import android.util.Log;

public class LeveledLogger {
    /**
     * The checks compare with >, so these values must keep their order: verbose 0, debug 1, info
     * 2, warn 3, error 4, assert 5.
     */
    public static final int LEVEL_DEBUG    = 1;
    public static final int LEVEL_ERROR    = 4;
    public static final int LEVEL_INFO     = 2;
    public static final int LEVEL_VERBOSE  = 0;
    public static final int LEVEL_WARN     = 3;
    public static final int LEVEL_ASSERT   = 5;

    /**
     * 直接打印字符串信息（对应 Log.wtf）
     */
    public static void wtf(String tag, String msg) {
        // wtf output is dropped only when the level is above 5, so setLevel(6) silences every
        // method.
        if (level > LEVEL_ASSERT) {
            return;
        }
        Log.wtf(tag, msg);
    }

    public static void wtfFormat(String tag, String format, Object... args) {
        if (level > LEVEL_ASSERT) {
            return;
        }
        // Formatting happens only when arguments are passed, so a message containing % with no
        // arguments is logged as is. With arguments, specifiers that do not match make
        // String.format throw.
        if (args.length > 0) {
            format = String.format(format, args);
        }
        Log.wtf(tag, format);
    }

    public static void wtfWithThrowable(String tag, String msg, Throwable tr) {
        if (level > LEVEL_ASSERT) {
            return;
        }
        Log.wtf(tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        if (level > LEVEL_ERROR) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void errorFormat(String tag, String format, Object... args) {
        if (level > LEVEL_ERROR) {
            return;
        }
        if (args.length > 0) {
            format = String.format(format, args);
        }
        Log.e(tag, format);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable tr) {
        if (level > LEVEL_ERROR) {
            return;
        }
        Log.e(tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        if (level > LEVEL_WARN) {
            return;
        }
        Log.w(tag, msg);
    }

    public static void warnFormat(String tag, String format, Object... args) {
        if (level > LEVEL_WARN) {
            return;
        }
        if (args.length > 0) {
            format = String.format(format, args);
        }
        Log.w(tag, format);
    }

    public static void warnWithThrowable(String tag, String msg, Throwable tr) {
        if (level > LEVEL_WARN) {
            return;
        }
        Log.w(tag, msg, tr);
    }

    public static void info(String tag, String msg) {
        if (level > LEVEL_INFO) {
            return;
        }
        Log.i(tag, msg);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        if (level > LEVEL_INFO) {
            return;
        }
        if (args.length > 0) {
            format = String.format(format, args);
        }
        Log.i(tag, format);
    }

    public static void infoWithThrowable(String tag, String msg, Throwable tr) {
        if (level > LEVEL_INFO) {
            return;
        }
        Log.i(tag, msg, tr);
    }

    public static void debug(String tag, String msg) {
        if (level > LEVEL_DEBUG) {
            return;
        }
        Log.d(tag, msg);
    }

    public static void debugFormat(String tag, String format, Object... args) {
        if (level > LEVEL_DEBUG) {
            return;
        }
        if (args.length > 0) {
            format = String.format(format, args);
        }
        Log.d(tag, format);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable tr) {
        if (level > LEVEL_DEBUG) {
            return;
        }
        Log.d(tag, msg, tr);
    }

    public static void verbose(String tag, String msg) {
        // Verbose prints only while the level is 0 or below.
        if (level > LEVEL_VERBOSE) {
            return;
        }
        Log.v(tag, msg);
    }

    public static void verboseFormat(String tag, String format, Object... args) {
        if (level > LEVEL_VERBOSE) {
            return;
        }
        if (args.length > 0) {
            format = String.format(format, args);
        }
        Log.v(tag, format);
    }

    public static void verboseWithThrowable(String tag, String msg, Throwable tr) {
        if (level > LEVEL_VERBOSE) {
            return;
        }
        Log.v(tag, msg, tr);
    }

    /**
     * Shared by every method and starts at 0, so all severities print until setLevel is called. It
     * is public and can also be assigned directly.
     */
    public static int level;

    /**
     * Any int is accepted. A negative value behaves like 0, and a value above 5 silences
     * everything.
     */
    public static void setLevel(int level) {
        LeveledLogger.level = level;
    }
}
