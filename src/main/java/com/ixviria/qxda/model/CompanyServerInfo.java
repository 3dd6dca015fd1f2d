/*
 * Holds the host addresses, proxy settings and identity of one company, as the lookup returns
 * them.
 */
package com.ixviria.qxda.model;

import android.text.TextUtils;

/**
 * A company's servers as the company lookup answers them.
 */
public class CompanyServerInfo {
    public String companyCode;
    public String companyName;
    public String companyNumber;
    public String appServerHost;
    public String imServerHost;
    public String proxyServerHost;
    public String proxyServerAccount;
    public String proxyServerPass;
    public int forceProxy;
    public String webHost;

    public String getAppServerAddress() {
        return appServerHost;
    }

    public boolean isForceProxy() {
        // Only exactly 1 forces the proxy; 0, 2 or any other value does not.
        return forceProxy == 1;
    }

    /**
     * A company can be used only with both its app server and its IM server.
     */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so either missing host makes the company
        // invalid.
        return !TextUtils.isEmpty(appServerHost) && !TextUtils.isEmpty(imServerHost);
    }
}
