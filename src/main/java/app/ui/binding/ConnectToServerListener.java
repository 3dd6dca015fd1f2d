/*
 * Single-method callback contract that receives the host, domain and port as separate values.
 */
package app.ui.binding;

/** Hears which IM server address a connection attempt goes to. */
public interface ConnectToServerListener {
    void onConnectToServer(String host, String domain, int port);
}
