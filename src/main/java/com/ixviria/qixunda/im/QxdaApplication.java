/*
 * Supplies BaseApplication's abstract hooks. Identity and build values come from string, bool and
 * integer resources, re-read on each call. Login state comes from the token in the private
 * "config" preferences, and switches are stored through PrefsUtil. Every tracking hook funnels
 * into AppSdkManager's asynchronous event call, and the open methods start activities by intent.
 * The base URL is read once in onCreate into the static AudioConfig.baseUrl, which getBaseUrl and
 * getQuinaryInfo return afterwards.
 */
package com.ixviria.qixunda.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.valrenex.chatim.remote.ChatManager;

import java.io.File;

import app.ui.binding.AppSdkManager;
import app.ui.binding.AudioConfig;
import app.ui.binding.BaseApplication;
import app.ui.binding.DeviceUtils;
import app.ui.binding.Md5Util;
import app.ui.binding.PrefsUtil;

/**
 * The application: BaseApplication made concrete with the values of its settings
 * (res/values/strings_start.xml). AppSdk asks it, as its delegate, for the rest.
 */
public class QxdaApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Set before super.onCreate, so any call to getBaseUrl or getQuinaryInfo during the base
        // class's startup already sees the configured value.
        AudioConfig.baseUrl = getString(R.string.app_base_url);
        super.onCreate();
    }

    @Override
    public String getPackageName() {
        // Asks the base context directly; getNotificationChannelId, openSettings and the QR
        // prefixes all build on this value.
        return getBaseContext().getPackageName();
    }

    @Override
    public String getAppKey() {
        return getString(R.string.app_key);
    }

    @Override
    public String getAppId() {
        return getString(R.string.app_id);
    }

    @Override
    public String getServerAppId() {
        return getString(R.string.app_server_app_id);
    }

    @Override
    public String getPushAppId() {
        return getString(R.string.app_push_app_id);
    }

    @Override
    public String getDeviceToken() {
        return ChatManager.getInstance().getPushToken();
    }

    @Override
    public boolean isDebugBuild() {
        return getResources().getBoolean(R.bool.app_debug);
    }

    @Override
    public boolean isReleaseChannel() {
        // Exact, case-sensitive match: a channel of "Release" or "release-beta" counts as not
        // release.
        return "release".equals(getString(R.string.app_channel));
    }

    @Override
    public String getFilePath(String account) {
        return new File(getFilesDir(), account).getAbsolutePath();
    }

    @Override
    public String getSecretKey(String method, String ts) {
        // Hashes a plain concatenation with no separator: app key "k", method "login" and ts "123"
        // give md5Hex("klogin123").
        return Md5Util.md5Hex(getAppKey() + method + ts);
    }

    @Override
    public String getSdkVersion() {
        return getVersionName();
    }

    @Override
    public boolean isPushEnabled() {
        return getResources().getBoolean(R.bool.app_push_enabled);
    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public String getVersionName() {
        return getString(R.string.app_version_name);
    }

    @Override
    public int getVersionCode() {
        return getResources().getInteger(R.integer.app_version_code);
    }

    @Override
    public String getAppVersion() {
        return getVersionName();
    }

    @Override
    public String getName() {
        // With app name "Chat" and version "2.1" this gives "Chat 2.1", and getUserAgent gives
        // "Chat/2.1 Android".
        return getAppName() + " " + getVersionName();
    }

    @Override
    public String getBaseUrl() {
        return AudioConfig.baseUrl;
    }

    @Override
    public String getChannelName() {
        return getString(R.string.app_channel);
    }

    @Override
    public String getNotificationChannelId() {
        return getPackageName();
    }

    @Override
    public String getDeviceIdentifier() {
        return DeviceUtils.getDeviceId(this);
    }

    @Override
    public String getToken() {
        // A token that was never saved reads as the empty string, which isLoggedIn treats as
        // logged out, the same as a token saved as empty.
        return getSharedPreferences("config", MODE_PRIVATE).getString("token", "");
    }

    @Override
    public boolean isLoggedIn() {
        return !getToken().isEmpty();
    }

    @Override
    public boolean isMember() {
        return isLoggedIn();
    }

    @Override
    public String getUserAgent() {
        return getAppName() + "/" + getVersionName() + " Android";
    }

    /** The QR code prefixes: user, group, the current user id, link and the user QR address. */
    @Override
    public String getPrimaryInfo() {
        return getPackageName() + "://user/";
    }

    @Override
    public String getSecondaryInfo() {
        return getPackageName() + "://group/";
    }

    @Override
    public String getTertiaryInfo() {
        return getCurrentUserId();
    }

    @Override
    public String getQuaternaryInfo() {
        return getPackageName() + "://link/";
    }

    @Override
    public String getQuinaryInfo() {
        return AudioConfig.baseUrl + "/qr/user/";
    }

    @Override
    public void setEnabled(boolean enabled) {
        PrefsUtil.put("sdk_enabled", enabled);
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        // Stored under "push_enabled"; isPushEnabled answers from the app_push_enabled build
        // resource, independently of this stored value.
        PrefsUtil.put("push_enabled", enabled);
    }

    @Override
    public void saveValue(Context context, String key, String value) {
        PrefsUtil.put(key, value);
    }

    @Override
    public boolean hasPermission(String name) {
        return checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isFeatureEnabled(String name) {
        // Any name that was never stored answers false.
        return PrefsUtil.getBoolean(name, false);
    }

    @Override
    public void trackScene(Activity activity, String scene, String event) {
        // Scene and event are joined as "scene:event", for example "chat:open".
        AppSdkManager.INSTANCE.trackEventAsync(this, scene + ":" + event);
    }

    @Override
    public void onActivityOpened(Activity activity) {
        AppSdkManager.INSTANCE.trackEventAsync(this, activity.getClass().getSimpleName());
    }

    @Override
    public boolean reportEvent(String eventId, String message) {
        AppSdkManager.INSTANCE.trackEventAsync(this, eventId + ":" + message);
        // Always true, whatever the outcome of the asynchronous tracking call.
        return true;
    }

    /**
     * As AppSdk tells it: the title goes as the event id and the path as the message.
     */
    @Override
    public boolean openPath(String title, String path) {
        return reportEvent(title, path);
    }

    @Override
    public void onAppStarted() {
        AppSdkManager.INSTANCE.trackEventAsync(this, "startApp");
    }

    @Override
    public void refresh() {
        loadCompanyConfig();
    }

    @Override
    public void logout() {
        logout(this);
    }

    @Override
    public void openPage(Activity activity, String title, String path) {
        openWebPage(activity, title, path);
    }

    @Override
    public void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. A null
        // context is not an Activity, so it gets the flag too and falls back to the application.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        (context != null ? context : this).startActivity(intent);
    }

    @Override
    public void openSettings(Context context) {
        // Opens this app's own system details page. The flag is always set because the intent is
        // started from the application, not from the passed context.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void openFeedback(Context context) {
        // Targets the activity by a class name string, so renaming or moving that class shows up
        // only as a failed start at run time.
        Intent intent = new Intent().setClassName(this, "com.ixviria.qxda.im.ui.common.FeedbackAct");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        (context != null ? context : this).startActivity(intent);
    }
}
