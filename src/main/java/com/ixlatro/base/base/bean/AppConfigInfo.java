/*
 * Holds the client's config values as plain strings, one public field per item, with no parsing
 * except the upgrade switch, which isUpgradeEnabled turns into a boolean.
 */
package com.ixlatro.base.base.bean;

/**
 * The client global config, one field per config item key.
 */
public class AppConfigInfo {
    public String agreement_chuanshu;
    public String privacy_chuanshu;
    public String personal_info_collected;
    public String third_party_sharing;
    public String android_new_version;
    public String android_upgrade_switch;
    public String bugly_android_switch;
    public String client_buy_new_server;

    public boolean isUpgradeEnabled() {
        // The comparison ignores case, so "TRUE" or "True" turn the upgrade on. Null, "1", "yes"
        // or any other value give false.
        return "true".equalsIgnoreCase(android_upgrade_switch);
    }
}
