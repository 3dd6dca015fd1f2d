/*
 * Checked exception that can carry a message and an underlying cause.
 */
package app.ui.binding;

public class SectionIndexException extends Exception {
    public SectionIndexException() {
    }

    public SectionIndexException(String message, Throwable cause) {
        super(message, cause);
    }
}
