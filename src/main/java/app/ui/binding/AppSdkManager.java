/*
 * Holds the app-wide application and configuration in a single enum instance. It chooses which
 * server addresses to try from stored preferences, sets up notification channels, and posts error,
 * crash, event and push-token reports over HTTP. setContext must run first, because it stores the
 * application and loads the config, and later calls such as loadAppConfig, getPushChannelId and
 * the report methods read that stored application. getCommonServerInfo and updateServerIp share
 * the query_company_info_type preference: the first selection fixes the mode to 1 or 2, and
 * updateServerIp then saves a resolved IP under the key that mode reads.
 */
package app.ui.binding;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.ixlatro.base.base.bean.AppConfigInfo;
import com.ixlatro.base.kit.model.OfflinePushInfo;
import com.ixlatro.base.kit.model.SimpleAppEventInfo;
import com.ixlatro.base.kit.model.SimpleAppExceptionInfo;
import com.ixlatro.base.kit.model.SimpleAppReportInfo;
import com.ixlatro.base.kit.model.SimplePropertyInfo;
import com.valrenex.chatim.push.PushService;
import com.valrenex.chatim.remote.ChatManager;
import com.tencent.bugly.library.Bugly;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.AppUpgradeInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.ConfigItemInfo;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public enum AppSdkManager {

    INSTANCE;

    public static final String TAG = "AppSdk";

    /**
     * Set only through setContext and null before that, so getContext returns null until it runs.
     */
    public BaseApplication application;
    /**
     * Stays null when no cached config parses; getConfigInfo then replaces it with an empty
     * AppConfigInfo.
     */
    public AppConfigInfo    configInfo;

    @NonNull
    public static AppConfigInfo getConfigInfo() {
        // Creates an empty config on first use so callers never get null, for example after
        // loadAppConfig only filled ConfigCache from the bundled asset.
        if (INSTANCE.configInfo == null) {
            INSTANCE.configInfo = new AppConfigInfo();
        }
        return INSTANCE.configInfo;
    }

    public static Context getContext() {
        return INSTANCE.application;
    }

    /**
     * 根据配置获取服务器
     */
    public static AppCommonServerInfo getCommonServerInfo() {
        AppCommonServerInfo info = new AppCommonServerInfo();

        // Mode 0 is the first run. It chooses between company and common addresses and stores the
        // choice as 2 or 1, so later calls go straight to that case while this call still returns
        // the list it built.
        int queryCompanyInfoType = PrefsUtil.getInt("query_company_info_type", 0);
        switch (queryCompanyInfoType) {
            case 0: {
                String host = PrefsUtil.getString("active_company_address_host", "");

                if (StringUtil.isNotEmpty(host)) {
                    // A host that is already an IP needs no separate resolved IP, so it is the
                    // only entry.
                    if (UrlUtil.isIp(host)) {
                        info.commonServer = Collections.singletonList(host);
                    } else {
                        String ip = PrefsUtil.getString("active_company_address_ip", "");
                        if (StringUtil.isNotEmpty(ip)) {
                            // The resolved IP comes first and the host name second, so the stored
                            // IP is tried before the name.
                            info.commonServer = Arrays.asList(ip, host);
                        } else {
                            info.commonServer = Collections.singletonList(host);
                        }
                    }
                    PrefsUtil.put("query_company_info_type", 2);
                } else {
                    PrefsUtil.put("query_company_info_type", 1);
                    String domain = AppEnv.getCommonDomain();
                    String ip = PrefsUtil.getString("active_common_address_ip", "");
                    if (StringUtil.isNotEmpty(ip)) {
                        String ipList = PrefsUtil.getString("active_common_address_ip_list", "");
                        List<String> ipAddressList = new ArrayList<>();
                        if (StringUtil.isNotEmpty(ipList)) {
                            // Splits the comma list, trims each entry and drops blanks; for
                            // example " a, ,b " gives [a, b].
                            ipAddressList = Arrays.stream(ipList.split(",")).map(String::trim).filter(StringUtil::isNotEmpty).collect(Collectors.toList());
                        }
                        info.commonServer = new ArrayList<>();
                        info.commonServer.add(ip);
                        if (ipAddressList.size() > 1) {
                            ipAddressList.remove(ip);
                            info.commonServer.addAll(ipAddressList);
                        }
                        // In this branch the domain comes last, as the fallback after every IP.
                        info.commonServer.add(domain);
                    } else {
                        info.commonServer = Collections.singletonList(domain);
                    }
                }
                break;
            }
            case 1: {
                // Builds the same list as the common branch of mode 0 but leaves the stored mode
                // unchanged.
                String domain = AppEnv.getCommonDomain();
                String ip = PrefsUtil.getString("active_common_address_ip", "");
                if (StringUtil.isNotEmpty(ip)) {
                    String ipList = PrefsUtil.getString("active_common_address_ip_list", "");
                    List<String> ipAddressList = new ArrayList<>();
                    if (StringUtil.isNotEmpty(ipList)) {
                        ipAddressList = Arrays.stream(ipList.split(",")).map(String::trim).filter(StringUtil::isNotEmpty).collect(Collectors.toList());
                    }
                    info.commonServer = new ArrayList<>();
                    info.commonServer.add(ip);
                    if (ipAddressList.size() > 1) {
                        ipAddressList.remove(ip);
                        info.commonServer.addAll(ipAddressList);
                    }
                    info.commonServer.add(domain);
                } else {
                    info.commonServer = Collections.singletonList(domain);
                }
                break;
            }
            case 2: {
                String host = PrefsUtil.getString("active_company_address_host", "");
                String ip = PrefsUtil.getString("active_company_address_ip", "");
                // Uses the resolved company IP, then the host; with no stored IP only the host is
                // listed.
                if (StringUtil.isNotEmpty(ip)) {
                    info.commonServer = Arrays.asList(ip, host);
                } else {
                    info.commonServer = Collections.singletonList(host);
                }

                break;
            }
        }
        // Modes outside 0 to 2 leave the list null, so they fall back to the common domain alone.
        if (info.commonServer == null || info.commonServer.isEmpty()) {
            info.commonServer = Collections.singletonList(AppEnv.getCommonDomain());
        }
        return info;
    }

    public static int getQueryCompanyInfoType() {
        // Reports the mode getCommonServerInfo would use, resolving 0 the same way but without
        // saving it.
        int type = PrefsUtil.getInt("query_company_info_type", 0);
        if (type == 0) {
            String host = PrefsUtil.getString("active_company_address_host", "");
            if (StringUtil.isNotEmpty(host)) {
                type = 2;
            } else {
                type = 1;
            }
        }
        return type;
    }

    public static AppUpgradeInfo getUpgradeInfo() {
        AppConfigInfo configInfo = getConfigInfo();
        // Returns null unless the stored JSON parses, carries a download url, and isNeedUpgrade
        // says an upgrade is due.
        if (StringUtil.isNotEmpty(configInfo.android_new_version)) {
            AppUpgradeInfo upgradeInfo = JsonUtil.fromJson(configInfo.android_new_version, AppUpgradeInfo.class);
            if (upgradeInfo != null && StringUtil.isNotEmpty(upgradeInfo.url)) {
                if (upgradeInfo.isNeedUpgrade()) {
                    return upgradeInfo;
                }
            }
        }
        return null;
    }

    public static void setContext(BaseApplication application) {
        // The application must be stored before initConfig, because the asset fallback in
        // loadAppConfig reads through it.
        INSTANCE.application = application;
        INSTANCE.initConfig();
    }

    public static void createNotificationChannels(Context context) {
        // Notification channels exist only from API 26, so older devices skip this whole block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            List<NotificationChannel> channels = new ArrayList<>();
            NotificationChannel neworiRimportance = null;
            // A failed lookup is treated as a missing channel, which leads to the channel being
            // created.
            try {
                neworiRimportance = notificationManager.getNotificationChannel(AppSdk.INSTANCE.getDefaultChannelId());
            } catch (Exception ignored) {
            }

            if (neworiRimportance == null) {
                // ChannelInit.init runs only when the default channel has to be created.
                ChannelInit.init();

                // The channel uses high importance, lights, a badge and public lock-screen
                // visibility; the offline channel below uses the same settings.
                neworiRimportance = new NotificationChannel(AppSdk.INSTANCE.getDefaultChannelId(), "后台消息通知", NotificationManager.IMPORTANCE_HIGH);
                neworiRimportance.enableLights(true);
                neworiRimportance.setLightColor(Color.GREEN);
                neworiRimportance.setShowBadge(true);
                neworiRimportance.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channels.add(neworiRimportance);
            }

            // 离线消息
            String noSoundChannelId = SystemUtil.isRestrictedDevice() || !HeytapPushManager.isSupportPush(context) ? "" : AppSdk.INSTANCE.getOfflineChannelId();

            // The offline channel id is empty on restricted devices or when HeytapPushManager
            // reports no push support, and an empty id skips this block.
            if (StringUtil.isNotEmpty(noSoundChannelId)) {

                NotificationChannel noSoundChannel = null;
                try {
                    noSoundChannel = notificationManager.getNotificationChannel(noSoundChannelId);
                } catch (Exception ignored) {
                }

                // Each channel is created only when absent, so repeat calls add nothing to the
                // batch.
                if (noSoundChannel == null) {
                    noSoundChannel = new NotificationChannel(noSoundChannelId, "离线消息提醒", NotificationManager.IMPORTANCE_HIGH);
                    noSoundChannel.enableLights(true);
                    noSoundChannel.setLightColor(Color.GREEN);
                    noSoundChannel.setShowBadge(true);
                    noSoundChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    channels.add(noSoundChannel);
                }
            }
            // New channels are registered in one call; when both already exist, nothing is sent.
            if (channels.size() > 0) {
                notificationManager.createNotificationChannels(channels);
            }

            // On push-capable devices, the channel named by getPushChannelId is deleted, and
            // errors from the lookup or delete are ignored.
            if (HeytapPushManager.isSupportPush(context) && StringUtil.isNotEmpty(INSTANCE.getPushChannelId())) {
                try {
                    NotificationChannel miPushChannel = notificationManager.getNotificationChannel(AppSdk.INSTANCE.getDefaultChannelId());
                    // 删除推送渠道前，需要确保默认渠道存在
                    if (miPushChannel != null) {
                        notificationManager.deleteNotificationChannel(INSTANCE.getPushChannelId());
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 用于服务器地址自动管理
     */
    static public void updateServerIp(String host, String ip) {
        // Saves ip under the key that the current mode reads in getCommonServerInfo. When ip
        // equals host nothing is written, so the stored IP is never a copy of the host.
        int type = PrefsUtil.getInt("query_company_info_type", 0);
        switch (type) {
            case 1:
                if (!StringUtil.isEqual(host, ip)) {
                    PrefsUtil.put("active_common_address_ip", ip);
                }
                break;
            case 2:
                if (!StringUtil.isEqual(host, ip)) {
                    PrefsUtil.put("active_company_address_ip", ip);
                }
                break;
            default: {
                // Mode 0 picks the key by whether a company host is stored, matching the choice
                // getCommonServerInfo makes.
                String h = PrefsUtil.getString("active_company_address_host", "");
                if (StringUtil.isNotEmpty(h)) {
                    if (!StringUtil.isEqual(host, ip)) {
                        PrefsUtil.put("active_company_address_ip", ip);
                    }
                } else {
                    if (!StringUtil.isEqual(host, ip)) {
                        PrefsUtil.put("active_common_address_ip", ip);
                    }
                }
            }
            break;
        }
    }

    public static void setConfigInfo(AppConfigInfo configInfo) {
        // Replaces only the in-memory config; nothing is written to the app_config_info preference
        // here.
        INSTANCE.configInfo = configInfo;
    }

    public static void loadAppConfig() {
        // A cached config in preferences wins. Only when it is missing or fails to parse is the
        // bundled asset used.
        String configJson = PrefsUtil.getString("app_config_info", "");
        if (StringUtil.isNotEmpty(configJson)) {
            AppConfigInfo configInfo = JsonUtil.fromJson(configJson, AppConfigInfo.class);
            if (configInfo != null) {
                INSTANCE.configInfo = configInfo;
                return;
            }
        }

        // 没有缓存的配置时，读取内置的默认配置
        final String jsonStr = AssetUtil.readText(INSTANCE.application, "client_global_config.json");

        // The asset holds a result wrapper whose model is a list of config items. These go to
        // ConfigCache, and configInfo stays as it was.
        final CommonResult<List<ConfigItemInfo>> result = JsonUtil.fromJson(jsonStr, new TypeToken<CommonResult<List<ConfigItemInfo>>>() {
        }.getType());

        // An asset that does not parse leaves ConfigCache untouched.
        if (result == null) {
            return;
        }
        ConfigCache.saveConfigItems(result.model);
    }

    public String getPushChannelId() {
        return application.getDefaultHost();
    }

    public void syncPushToken() {
        // Reports the token only on restricted devices that have notifications enabled and the
        // preference under AppSdk's privacy key unset or false.
        if (SystemUtil.isRestrictedDevice()) {
            if (NotificationManagerCompat.from(application).areNotificationsEnabled() && !PrefsUtil.getBoolean(AppSdk.INSTANCE.getPrivacyKey(), false)) {
                String token = ChatManager.getInstance().getPushToken();
                // An empty token sends nothing.
                if (StringUtil.isNotEmpty(token)) {
                    reportPushTokenAsync(token);
                }
            }
        }
    }

    public void onException(Throwable e, String level, String extra) {
        // 不做处理
    }

    public void initConfig() {
        loadAppConfig();
    }

    public void reportError(Context context, String level, String message) {
        final SimpleAppExceptionInfo appExceptionInfo = new SimpleAppExceptionInfo();
        appExceptionInfo.level = level;
        appExceptionInfo.message = message;
        // Converts to seconds since the epoch; for example 12345 ms becomes 12.
        appExceptionInfo.timestamp = System.currentTimeMillis() / 1000;

        // Device properties describe the sender: ANDROID_ID, MAC, OS release, ROM name, maker,
        // model, and the delegate name as the version.
        final SimplePropertyInfo propertyInfo = new SimplePropertyInfo();
        try {
            // ANDROID_ID is read best effort, and a failed read is sent as an empty string.
            propertyInfo.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            propertyInfo.androidId = "";
        }

        propertyInfo.mac = DeviceUtils.getMacAddress(context);
        propertyInfo.os = "Android" + Build.VERSION.RELEASE;
        propertyInfo.rom = SystemUtil.getRomName();
        propertyInfo.manufacturers = Build.MANUFACTURER;
        propertyInfo.model = Build.MODEL;
        propertyInfo.version = AppSdk.INSTANCE.getDelegateName();

        SimpleAppReportInfo reportInfo = new SimpleAppReportInfo();
        reportInfo.header = propertyInfo;
        reportInfo.body = appExceptionInfo;

        // Posted to baseUrl + /report with no callback, so the caller gets no result.
        OkHttpHelper.post2(AudioConfig.baseUrl + "/report", reportInfo, null);
    }

    public void reportCrash(String title, String report, String path, Map<String, String> customMap) {

        // Copies the map so later changes by the caller do not reach Bugly or the report text; a
        // null map becomes empty.
        Map<String, String> immutableMap = Collections.unmodifiableMap(customMap != null ? new HashMap<>(customMap) : new HashMap<>());

        // The crash goes to Bugly first and is then also sent to the app's own report endpoint
        // through reportError.
        Bugly.postException(4,
                title,
                report,
                path,
                immutableMap
        );

        // Joins title, report, the map as JSON, and path, each only when present. For example,
        // title T, an empty report and map, and path p give T, a newline, then p.
        StringBuilder sb = new StringBuilder();

        if (StringUtil.isNotEmpty(title)) {
            sb.append(title).append("\n");
        }

        if (StringUtil.isNotEmpty(report)) {
            sb.append(report).append("\n\n");
        }

        if (immutableMap.size() > 0) {
            try {
                sb.append(JsonUtil.toJson(immutableMap)).append("\n\n");
            } catch (Exception ignored) {
            }
        }

        if (StringUtil.isNotEmpty(path)) {
            sb.append(path);
        }
        // Nothing is reported when every part is empty, and a failure in reportError is swallowed
        // rather than passed to the caller.
        if (sb.length() > 0) {
            try {
                INSTANCE.reportError(application.getAppContext(), "error", sb.toString());
            } catch (Exception ignored) {
            }
        }
    }

    public void logReconnectStatus() {
        // Reads the id and token saved in the config preferences; if either is empty, the state
        // counts as not logged in.
        SharedPreferences sp = application.getSharedPreferences("config", Context.MODE_PRIVATE);
        String id = sp.getString("id", null);
        String token = sp.getString("token", null);

        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(token)) {
            INSTANCE.reportCrash("reconnect 没有登陆", "", "", new HashMap<>());
        } else {
            long lastReg = LoginSession.instance.getLastLoginElapsed(id, token);
            // A positive elapsed time is formatted into the report; zero or less sends a fixed
            // message instead.
            if (lastReg > 0) {
                INSTANCE.reportCrash("reconnect 登陆(等待 3s 之后)", "时间: " + TimeUtil.formatDuration(lastReg), "", new HashMap<>());
            } else {
                INSTANCE.reportCrash("reconnect 登陆(等待 3s 之后)", "时间为 0", "", new HashMap<>());
            }
        }
    }

    public void trackEventAsync(final Context context, final String channelId) {
        // Runs reportEvent off the calling thread; exceptions are dropped and the true result is
        // never read.
        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                try {
                    reportEvent(context, channelId);
                } catch (Exception ignored) {
                }
                return true;
            }
        };
        task.execute();
    }

    public void reportEvent(Context context, String event) {
        final SimpleAppEventInfo eventInfo = new SimpleAppEventInfo();
        eventInfo.event = event;
        eventInfo.properties = new SimplePropertyInfo();

        // Unlike reportError, a failed ANDROID_ID read here leaves the field unset rather than
        // empty.
        try {
            eventInfo.properties.androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        eventInfo.properties.mac = DeviceUtils.getMacAddress(context);
        eventInfo.properties.os = "Android" + Build.VERSION.RELEASE;
        eventInfo.properties.rom = SystemUtil.getRomName();
        eventInfo.properties.manufacturers = Build.MANUFACTURER;
        eventInfo.properties.model = Build.MODEL;
        eventInfo.properties.version = AppSdk.INSTANCE.getDelegateName();
        // Posted to baseUrl + /event/report without a callback.
        OkHttpHelper.post2(AudioConfig.baseUrl + "/event/report", eventInfo, null);
    }

    public void reportPushTokenAsync(final String deviceToken) {
        // Uses the same background pattern as trackEventAsync, this time for the push token.
        AsyncTask<Void, Void, Boolean> postTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                try {
                    reportPushToken(deviceToken);
                } catch (Exception ignored) {
                }
                return true;
            }
        };
        postTask.execute();
    }

    public void reportPushToken(String deviceToken) {
        final OfflinePushInfo info = new OfflinePushInfo();
        info.deviceToken = deviceToken;
        // pushType is sent as the enum constant's ordinal, so reordering PushService.PushChannel
        // changes the number the server receives.
        info.pushType = PushService.PushChannel.Xiaomi.ordinal();
        OkHttpHelper.post2(AudioConfig.baseUrl + "/system-offline-push", info, null);
    }
}
