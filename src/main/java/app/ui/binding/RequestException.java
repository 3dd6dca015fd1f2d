/*
 * The exception is unchecked, so it passes through callbacks and lambdas without throws clauses.
 * getCode gives the status code alongside the message.
 */
package app.ui.binding;

/**
 * A request the server answered with an error status.
 */
public class RequestException extends RuntimeException {
    private final int code;

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
