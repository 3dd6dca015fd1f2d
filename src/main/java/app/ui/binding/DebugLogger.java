package app.ui.binding;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Compact, readable debug logger.
 *
 * Features:
 * - Auto-detect caller (file / method / line) via {@link #debugAuto(String, String)}.
 * - Supply explicit method name via {@link #debug(String, String, String)} when needed.
 * - Helpers for timestamps and caller info.
 *
 * Notes:
 * - Output goes through android.util.Log and only when {@link #debugEnabled} is set.
 */
@SuppressWarnings({"unused", "WeakerAccess", "UnusedReturnValue"})
public final class DebugLogger {
    /** Default tag prefix (empty). */
    @NonNull
    public static final String defaultTag = "";

    /** Logging enable flag; nothing is logged while it is false. */
    public static final boolean debugEnabled = false;

    /** Shared instance — call methods on it, e.g. DebugLogger.instance.debug(...) */
    @NonNull
    public static final DebugLogger instance = new DebugLogger();

    /**
     * Debug log prefixed with the caller location [File | line | method].
     * @param TAG Log tag
     * @param msg Message to log
     */
    public void debugAuto(@NonNull String TAG, @NonNull String msg) {
        // debugEnabled is a compile-time constant false, so the compiler drops this block. Turning
        // logging on needs a rebuild, not a runtime switch.
        if (debugEnabled) {
            // The location string already has its own brackets, so a call from line 42 of
            // Main.java in onCreate logs "[[Main.java | 42 | onCreate]]msg", with no space before
            // the message.
            final String log = "[" + callerLocation() + "]" + msg;
            // The tag is defaultTag followed by TAG. With the empty prefix, the tag is TAG
            // unchanged.
            Log.d(defaultTag + TAG, log);
        }
    }

    /**
     * Explicit-method variant (useful if caller wants to hard-code method ref).
     * @param TAG Log tag
     * @param method explicit method name
     * @param msg Message to log
     */
    public void debug(@NonNull String TAG, @NonNull String method, @NonNull String msg) {
        if (debugEnabled) {
            final String log = "[" + method + "]" + msg;
            Log.d(defaultTag + TAG, log);
        }
    }

    /** Auto-detecting error logger. */
    public void errorAuto(@NonNull String TAG, @NonNull String msg) {
        if (debugEnabled) {
            final String log = "[" + callerLocation() + "]" + msg;
            Log.e(defaultTag + TAG, log);
        }
    }

    /** Explicit-method error logger. */
    public void error(@NonNull String TAG, @NonNull String method, @NonNull String msg) {
        if (debugEnabled) {
            final String log = "[" + method + "]" + msg;
            Log.e(defaultTag + TAG, log);
        }
    }

    // -----------------------
    // Caller / stacktrace helpers
    // -----------------------

    /** Return short caller location string [File | line | method] for stack index 2 (this logger's caller). */
    public String callerLocation() {
        // Index 0 is this method and 1 is the logging method that called it, so 2 is the code that
        // called the logger. Adding a wrapper layer between the logger and this helper shifts the
        // frame and reports the wrong location.
        StackTraceElement ste = new Exception().getStackTrace()[2];
        return new StringBuffer()
                .append("[")
                .append(ste.getFileName())
                .append(" | ")
                .append(ste.getLineNumber())
                .append(" | ")
                .append(ste.getMethodName())
                .append("]")
                .toString();
    }

    /** Return just the filename where the logger was called from. */
    public @NonNull String callerFileName() {
        // Index 2 is the caller of whoever invoked this helper, so calling it directly from app
        // code yields that code's caller's file, not its own.
        final StackTraceElement ste = new Exception().getStackTrace()[2];
        return ste.getFileName();
    }

    /** Return the name of the method that called this one. */
    public @NonNull String callerMethodName() {
        // Index 1 is the method that invoked this helper directly, unlike the index 2 helpers.
        final StackTraceElement ste = new Exception().getStackTrace()[1];
        return ste.getMethodName();
    }

    /** Return short string: [ line | method ]. */
    public @NonNull String callerLineAndMethod() {
        // Like callerLocation, this reports the frame two levels up, so it is meant to be called
        // from inside a logging method.
        final StackTraceElement ste = new Exception().getStackTrace()[2];
        return new StringBuffer()
                .append("[")
                .append(ste.getLineNumber())
                .append(" | ")
                .append(ste.getMethodName())
                .append("]")
                .toString();
    }

    /** Return the line number in the method that called this one. */
    public int callerLineNumber() {
        // Uses index 1, so it gives the line in the method that called this helper directly.
        final StackTraceElement ste = new Exception().getStackTrace()[1];
        return ste.getLineNumber();
    }

    // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
    // default locale and time zone apply, e.g. "2000-01-31 13:05:09.007".
    @SuppressLint("SimpleDateFormat")
    public @NonNull String currentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }

    /**
     * Info log prefixed with the caller location [File | line | method].
     * @param TAG Log tag
     * @param msg Message to log
     */
    public void infoAuto(@NonNull String TAG, @NonNull String msg) {
        if (debugEnabled) {
            final String log = "[" + callerLocation() + "]" + msg;
            Log.i(defaultTag + TAG, log);
        }
    }

    /**
     * Explicit-method variant (useful if caller wants to hard-code method ref).
     * @param TAG Log tag
     * @param method explicit method name
     * @param msg Message to log
     */
    public void info(@NonNull String TAG, @NonNull String method, @NonNull String msg) {
        if (debugEnabled) {
            final String log = "[" + method + "]" + msg;
            Log.i(defaultTag + TAG, log);
        }
    }

    
    /**
     * Warning log prefixed with the caller location [File | line | method].
     * @param TAG Log tag
     * @param msg Message to log
     */
    public void warnAuto(@NonNull String TAG, @NonNull String msg) {
        if (debugEnabled) {
            final String log = "[" + callerLocation() + "]" + msg;
            Log.w(defaultTag + TAG, log);
        }
    }
    
    /**
     * Explicit-method variant (useful if caller wants to hard-code method ref).
     * @param TAG Log tag
     * @param method explicit method name
     * @param msg Message to log
     */
    public void warn(@NonNull String TAG, @NonNull String method, @NonNull String msg) {
        if (debugEnabled) {
            final String log = "[" + method + "]" + msg;
            Log.w(defaultTag + TAG, log);
        }
    }

}
