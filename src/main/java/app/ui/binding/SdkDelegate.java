/*
 * Declares the callbacks an SDK uses to reach the host app. They cover app identity and version
 * getters, five info strings, enable and push switches, saving a key-value pair, scene tracking
 * and event reports, and session state such as login, logout and membership. They also cover
 * opening pages, web pages, settings and feedback. Implementations decide how each call is served;
 * the interface keeps no state.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Context;

/**
 * What AppSdk asks of the application: its ids, versions and info strings, and the pages and
 * reports it opens.
 */
public interface SdkDelegate {
    String getAppId();

    void setEnabled(boolean enabled);

    void setPushEnabled(boolean enabled);

    void saveValue(Context context, String key, String value);

    String getPrimaryInfo();

    String getSecondaryInfo();

    String getTertiaryInfo();

    String getQuaternaryInfo();

    String getQuinaryInfo();

    void trackScene(Activity activity, String scene, String event);

    String getAppVersion();

    int getVersionCode();

    String getBaseUrl();

    void logout();

    /** Named apart from Context.getDeviceId() (an int from API 34), which the application also has. */
    String getDeviceIdentifier();

    String getChannelName();

    void onActivityOpened(Activity activity);

    void refresh();

    String getNotificationChannelId();

    void openPage(Activity activity, String title, String path);

    boolean reportEvent(String eventId, String message);

    void openSettings(Context context);

    String getToken();

    String getUserAgent();

    void openFeedback(Context context);

    void openWebPage(Context context, String title, String url);

    boolean hasPermission(String name);

    boolean isFeatureEnabled(String name);

    String getName();

    /**
     * Unlike openPage, this takes no Activity and returns a boolean, whose meaning is left to the
     * implementation.
     */
    boolean openPath(String title, String path);

    void onAppStarted();

    boolean isLoggedIn();

    boolean isMember();
}
