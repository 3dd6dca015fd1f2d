/*
 * Holds a status text that showMessage returns unchanged; the text is null until setStatus is
 * called.
 */
package app.ui.binding;

/** The connection's state while it is not connected. */
public class ConnectionStatusNotification extends StatusNotification {
    public String status;

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String showMessage() {
        return status;
    }
}
