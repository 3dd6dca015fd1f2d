/*
 * Keeps app-wide state in a single enum constant: the Application, debug and test flags, language,
 * night mode, privacy consent, user id, config and a usable screen width. init fills in this state
 * and stores the SdkDelegate, and most interface methods simply pass their call on to that
 * delegate. application and delegate start null, so anything that reads them, directly or by
 * forwarding, needs init to have run first. The remaining members are static helpers for context
 * liveness, the app settings screen, JSON request bodies, notifications and night mode, with night
 * mode saved through PrefsUtil.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.ixlatro.base.base.ResourceIds;
import com.ixlatro.base.base.bean.AppConfigInfo;
import com.ixlatro.base.base.utilExt.EventLiveData;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public enum AppSdk implements SdkDelegate {
    INSTANCE;
    public static final String TAG = "AppSdk";
    public static final int SDK_VERSION = ResourceIds.Sdk.VERSION;
    public static String channel = "";
    public static boolean initialized = false;
    public static boolean sdkReady = false;
    public static boolean loggingEnabled = false;
    public SdkDelegate delegate;
    public boolean debug = false;
    public boolean testMode = false;
    public String language = "";
    public String userId = "";
    // 0 follows the system setting, 1 forces night mode, 2 forces day mode
    public int nightMode = 0;
    public Application application;
    public boolean privacyAccepted = false;
    public AppConfigInfo configInfo;
    /**
     * Holds the pixel width left after init subtracts 128dp from the screen width; the 480 default
     * lasts only until init runs, and clampScreenWidth caps requested widths with this value.
     */
    public int screenWidth = 480;
    public EventLiveData<Boolean> eventLiveData = new EventLiveData<>(-2, true);

    public void enableDelegate() {
        this.setEnabled(true);
    }

    @Override
    public String getAppId() {
        return delegate.getAppId();
    }

    // Always asks the delegate to enable itself; disableDelegate() switches it off directly
    @Override
    public void setEnabled(boolean enabled) {
        SdkDelegate current = INSTANCE.delegate;
        if (current != null) {
            current.setEnabled(true);
        }
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        delegate.setPushEnabled(enabled);
    }


    @Override
    public void saveValue(Context context, String key, String value) {
        delegate.saveValue(context, key, value);
    }

    @Override
    public String getSecondaryInfo() {
        return delegate.getSecondaryInfo();
    }

    @Override
    public void trackScene(Activity activity, String scene, String event) {
        delegate.trackScene(activity, scene, event);
    }

    @Override
    public String getAppVersion() {
        return delegate.getAppVersion();
    }

    @Override
    public String getQuaternaryInfo() {
        return delegate.getQuaternaryInfo();
    }

    @Override
    public String getBaseUrl() {
        return delegate.getBaseUrl();
    }

    public boolean isEnglish() {
        return TextUtils.equals(INSTANCE.language, "en");
    }

    public boolean isChinese() {
        return TextUtils.equals(INSTANCE.language, "zh");
    }

    public String getDelegateName() {
        return this.delegate.getName();
    }

    /** The chosen company's name and code, as the application (an AppHost) holds them. */
    public String getDefaultCompanyName() {
        // Throws ClassCastException when the Application passed to init does not implement
        // AppHost.
        return ((AppHost) application).getCompanyName();
    }

    public String getDefaultCompanyCode() {
        return ((AppHost) application).getCompanyCode();
    }

    /** More about the company: the application's company info screen. */
    public void showMoreOptions() {
        ((AppHost) application).openCompanyInfo();
    }

    public static void setConfigInfo(AppConfigInfo configInfo){
        AppSdk.INSTANCE.configInfo = configInfo;
    }

    public static boolean openAppSettings(Context context) {
        return startAppDetailsSettings(context, context.getPackageName());
    }

    public void refreshDelegate(String userId) {
        this.delegate.refresh();
    }

    /**
     * Only an Activity, or a ContextWrapper whose direct base is an Activity, can be reported
     * dead; every other context, such as the Application, counts as alive. Only one wrapper level
     * is unwrapped, so a wrapper around another wrapper always returns true.
     */
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            // A context that is an activity, return result from activity check
            Activity activity = (Activity)context;
            return !isActivityFinished(activity);
        } else if (context instanceof ContextWrapper) {
            // A context that is wrapped in the activity, return result from activity check
            ContextWrapper contextWrapper = (ContextWrapper)context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity)contextWrapper.getBaseContext();
                return !isActivityFinished(activity);
            }
        }
        return true;
    }

    /**
     * Serializes params as one flat JSON object of string values, for example {name=a} becomes
     * {"name":"a"}, and sends it with the given media type.
     */
    public static RequestBody createRequestBody(String type, Map<String, String> params){
        return RequestBody.create(
                MediaType.parse(type),
                new JSONObject(params).toString());
    }

    public static RequestBody createJsonRequestBody(Map<String, String> params){
        return createRequestBody("application/json; charset=utf-8", params);
    }

    @NonNull
    public static AppConfigInfo getConfigInfo() {
        // Creates an empty AppConfigInfo on first use and keeps it, so this never returns null; a
        // later setConfigInfo call replaces it.
        if(AppSdk.INSTANCE.configInfo == null){
            AppSdk.INSTANCE.configInfo = new AppConfigInfo();
        }
        return AppSdk.INSTANCE.configInfo;
    }

    public static Context getApplication() {
        return AppSdk.INSTANCE.application;
    }

    @ColorInt
    public static int getColor(@ColorRes int resourceId){
        return ContextCompat.getColor(AppSdk.INSTANCE.application, resourceId);
    }

    public static String getLanguage() {
        return AppSdk.INSTANCE.language;
    }

    public static String getStringRes(@StringRes int res){
        return AppSdk.INSTANCE.application.getString(res);
    }

    public static String getFormattedString(@StringRes int res, Object... objs){
        return AppSdk.INSTANCE.application.getString(res, objs);
    }

    public static String getUserIdPrefix() {
        // Adds a trailing space so the id can prefix text, for example "42" gives "42 "; an empty
        // id gives an empty prefix.
        return StringUtil.isEmpty(AppSdk.INSTANCE.userId) ? "" : AppSdk.INSTANCE.userId + " ";
    }

    /**
     * Call this once at startup, before any method that reads application or delegate.
     * loadNightMode reads privacyAccepted, so setPrivacyAccepted must run before init if consent
     * is to affect the night-mode default.
     */
    public static void init(Application application, boolean debug, String channel, boolean test, SdkDelegate delegate) {
        AppSdk.INSTANCE.application = application;
        AppSdk.INSTANCE.debug = debug;
        AppSdk.INSTANCE.delegate = delegate;

        // testMode comes from the test argument only for the dev, pre and google channels; any
        // other channel uses debug, so channel "release" with debug false and test true gives
        // false.
        if (TextUtils.equals("dev", channel) ||
            TextUtils.equals("pre", channel) ||
            TextUtils.equals("google", channel)) {
            AppSdk.INSTANCE.testMode = test;
        } else {
            AppSdk.INSTANCE.testMode = debug;
        }

        if (debug) {
            LogUtil.d(TAG, "current is debug");
        }
        AppSdk.INSTANCE.loadNightMode();
        AppSdk.INSTANCE.loadLanguage();

        // Stores the screen width minus 128dp of padding; if dpToPx turns 128dp into 384 pixels, a
        // 1080-pixel-wide screen stores 696.
        int screenWidth = DisplayUtilsKt.getScreenWidth(application);
        int padding = DisplayUtilsKt.dpToPx(application, 128);
        AppSdk.INSTANCE.screenWidth = screenWidth - padding;
    }

    @Override
    public void logout() {
        delegate.logout();
    }

    public int clampScreenWidth(int clampWidth) {
        return Math.min(screenWidth, clampWidth);
    }

    public void loadLanguage() {
        // Keeps only the language code of the first configured locale, for example "en" for
        // English (United States), which isEnglish and isChinese compare against.
        this.language = application.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Override
    public String getDeviceIdentifier() {
        return delegate.getDeviceIdentifier();
    }

    public static boolean startAppDetailsSettings(Context context, String packageName) {
        try {
            // Create the intent to open app details settings
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
            // Application; without it the platform refuses the start.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + packageName));

            // Start the activity
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only a missing settings screen is caught and reported as false; any other exception
            // reaches the caller.
            return false;
        }
    }

    public void setUserIdAsync(String userId) {
        // Runs refreshDelegate on AsyncTask's background executor. That method only calls
        // delegate.refresh() and does not use the id, so the userId field is still set only
        // through setUserId. Any exception is dropped and the Boolean result is never read.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                try {
                    AppSdk.this.refreshDelegate(userId);
                } catch (Exception e) {
                }
                return true;
            }
        }.execute();
    }

    /**
     * This is the exact negation of isActivityFinished: null, finishing or destroyed all give
     * false.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isDebug() {
        return AppSdk.INSTANCE.debug;
    }

    public void loadNightMode() {
        // A stored choice wins when one is present. The default depends on consent: 0 (follow
        // system) once privacy is accepted, 2 (forced day) before that.
        if(isPrivacyAccepted()){
            this.nightMode = PrefsUtil.getInt("night_mode", 0);
        } else {
            this.nightMode = PrefsUtil.getInt("night_mode", 2);
        }
    }

    public static boolean isActivityFinished(Activity activity) {
        return activity == null || (activity.isFinishing() || activity.isDestroyed());
    }

    @Override
    public String getChannelName() {
        return delegate.getChannelName();
    }

    public static boolean isNightMode() {
        // Mode 0 reads the night bits of the current system uiMode; any other mode counts as night
        // only when it is 1, so mode 2 gives false.
        if(AppSdk.INSTANCE.nightMode == 0){
            return (getApplication().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        } else {
            return AppSdk.INSTANCE.nightMode == 1;
        }
    }

    @Override
    public void onActivityOpened(Activity activity) {
        delegate.onActivityOpened(activity);
    }

    /**
     * Matches by notification id alone and ignores tags; a missing manager, or any exception from
     * the query, gives false.
     */
    public static boolean isNotificationShowing(int notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) INSTANCE.application.getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager == null)return false;

        try {
            StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
            if (notifications != null) {
                for (StatusBarNotification notification : notifications) {
                    if (notification.getId() == notificationId) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Do nothing
        }

        return false;
    }

    public static boolean isPrivacyAccepted() {
        return AppSdk.INSTANCE.privacyAccepted;
    }

    public void disableDelegate() {
        if (AppSdk.INSTANCE.delegate != null) {
            // Does nothing before init, when no delegate has been set.
            AppSdk.INSTANCE.delegate.setEnabled(false);
        }
    }

    public void setNightMode(Context context, int mode) {
        // Saves the mode before applying it so that loadNightMode restores it on the next launch.
        // For any mode other than 1 or 2 the AppCompat default follows UiModeManager's current
        // night mode. When that is neither yes nor no (for example auto), the AppCompat default is
        // left as it was.
        this.nightMode = mode;
        PrefsUtil.put("night_mode", mode);
        if(mode == 1){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if(mode == 2){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            int currentNightMode = uiModeManager.getNightMode();
            if (currentNightMode == UiModeManager.MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else if (currentNightMode == UiModeManager.MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }

    public boolean isNotificationsDisabled(Context context) {
        boolean disabled = false;
        try {
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            // Reports disabled only on API 26 and up, when the app's notifications are on but its
            // channel's importance is NONE. A missing channel makes getNotificationChannel return
            // null, and the exception that follows leaves the result false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && enabled
                    && NotificationManagerCompat.from(context).getNotificationChannel(this.getNotificationChannelId()).getImportance() == NotificationManager.IMPORTANCE_NONE) {
                disabled = true;
            }
        } catch (Exception e) {
        }
        return disabled;
    }

    @Override
    public void refresh() {
        delegate.refresh();
    }

    @Override
    public boolean openPath(String title, String path) {
        return delegate.reportEvent(title, path);
    }

    @Override
    public String getNotificationChannelId() {
        return delegate.getNotificationChannelId();
    }

    @Override
    public void openPage(Activity activity, String title, String path) {
        delegate.openPage(activity, title, path);
    }

    @Override
    public boolean reportEvent(String eventId, String message) {
        return delegate.reportEvent(eventId, message);
    }


    public static boolean isTestMode() {
        return AppSdk.INSTANCE.testMode;
    }

    public static void setLanguage(String lang) {
        AppSdk.INSTANCE.language = lang;
    }

    public static void setPrivacyAccepted(boolean accepted) {
        AppSdk.INSTANCE.privacyAccepted = accepted;
    }

    public static void setUserId(String userId) {
        AppSdk.INSTANCE.userId = userId;
    }

    @Override
    public int getVersionCode() {
        return delegate.getVersionCode();
    }

    @Override
    public void openSettings(@Nullable Context context) {
        delegate.openSettings(context);
    }

    @Override
    public String getToken() {
        return delegate.getToken();
    }

    @Override
    public String getUserAgent() {
        return delegate.getUserAgent();
    }

    @Override
    public String getQuinaryInfo() {
        return delegate.getQuinaryInfo();
    }

    @Override
    public void openFeedback(@Nullable Context context) {
        delegate.openFeedback(context);
    }

    @Override
    public void openWebPage(@Nullable Context context, String title, String url) {
        delegate.openWebPage(context, title, url);
    }

    @Override
    public boolean hasPermission(String name) {
        return delegate.hasPermission(name);
    }

    @Override
    public String getPrimaryInfo() {
        return delegate.getPrimaryInfo();
    }

    @Override
    public boolean isFeatureEnabled(String name) {
        return delegate.isFeatureEnabled(name);
    }
    @Override
    public String getTertiaryInfo() {
        return delegate.getTertiaryInfo();
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    @Override
    public void onAppStarted() {
        delegate.onAppStarted();
    }

    @Override
    public boolean isLoggedIn() {
        return delegate.isLoggedIn();
    }

    @Override
    public boolean isMember() {
        return delegate.isMember();
    }

    /**
     * The phone zone picked last (e.g. "+86"); empty until one is picked.
     */
    public static String getTelZone() {
        return PrefsUtil.getString(ApiConfig.TEL_ZONE_CODE, "");
    }

    public String getDefaultChannelId() {
        return getNotificationChannelId();
    }

    public String getOfflineChannelId() {
        // Built from the delegate's channel id, so "main" gives "main_offline".
        return getNotificationChannelId() + "_offline";
    }

    public String getPrivacyKey() {
        return "agree_privacy_policy_key";
    }
}
