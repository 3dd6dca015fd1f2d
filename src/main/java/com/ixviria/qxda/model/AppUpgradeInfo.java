/*
 * Holds the newest app version as configured and says whether it is newer than the running build.
 */
package com.ixviria.qxda.model;

import app.ui.binding.AppBuildInfo;

/**
 * The android_new_version config: the newest version code and where to get it.
 */
public class AppUpgradeInfo {
    public int versionCode;
    public String version_name;
    public boolean red_dot;
    public String url;

    public boolean isNeedUpgrade() {
        // Only a strictly higher code means an upgrade; an equal code, such as 42 against 42, does
        // not.
        return versionCode > AppBuildInfo.getVersionCode();
    }
}
