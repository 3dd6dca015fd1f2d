/*
 * Single-method callback contract that receives each status as a plain int code.
 */
package app.ui.binding;

/** Hears each IM connection status: 0 connecting, 1 connected, 2 receiving, -1 disconnected. */
public interface ConnectionStatusListener {
    void onConnectionChanged(int status);
}
