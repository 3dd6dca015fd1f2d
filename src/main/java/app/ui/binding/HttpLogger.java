/*
 * Turns a two-level app setting into the OkHttp logging interceptor level.
 */
package app.ui.binding;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * How much of each HTTP exchange OkHttpHelper logs.
 */
public class HttpLogger {
    public enum Level {NONE, DEBUG}

    /**
     * Package-visible and static, so classes in this package read one shared level; it stays NONE
     * until setup chooses DEBUG.
     */
    static HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;

    public static void setup(String tag, Level l) {
        // DEBUG maps to BODY, which logs request and response lines, headers and bodies; any other
        // level, including null, maps to NONE.
        level = l == Level.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }
}
