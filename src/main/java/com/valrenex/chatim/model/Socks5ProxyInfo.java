/*
 * Plain holder of proxy settings, passed to ChatManager.setProxyInfo.
 */
package com.valrenex.chatim.model;

/** A SOCKS5 proxy for the IM connection; the no-argument form means no proxy. */
public class Socks5ProxyInfo {
    public String server;
    public String host;
    public int port;
    public String username;
    public String password;

    /**
     * Leaves every string null and port at 0.
     */
    public Socks5ProxyInfo() {
    }

    public Socks5ProxyInfo(String server, String host, int port, String username, String password) {
        this.server = server;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }
}
