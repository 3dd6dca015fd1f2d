/*
 * Unchecked, so callers need not declare it; only the message is kept.
 */
package app.ui.binding;

/**
 * A server reply that could not be read.
 */
public class ServerException extends RuntimeException {
    public ServerException(String message) {
        super(message);
    }
}
