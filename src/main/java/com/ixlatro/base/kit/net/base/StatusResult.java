/*
 * Result carrier with a code and an optional message. The message-only constructor and both
 * failure factories set code -1, so those results always fail isSuccess.
 */
package com.ixlatro.base.kit.net.base;

/**
 * Answer of an app server call: code 0 is success, anything else carries the server's message.
 */
public class StatusResult {
    public int code;
    public String message;

    public StatusResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The message stays null, so getMessage returns null for results built from a code alone.
     */
    public StatusResult(int code) {
        this(code, null);
    }

    public StatusResult(String message) {
        this(-1, message);
    }

    public static StatusResult failResultForNullResponse() {
        return new StatusResult("no response");
    }

    public static StatusResult failResultForExceptionNull() {
        return new StatusResult("request failed");
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
