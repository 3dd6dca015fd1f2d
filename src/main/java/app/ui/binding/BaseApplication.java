/*
 * Application base class that boots the app's SDKs, restores the saved company server settings
 * and, when a session was saved, reconnects the chat client at start. In onCreate it sets the
 * static instance, initialises environment and SDK helpers, then calls loadCompanyConfig to read
 * the saved company info and initAppServices to apply it. Server, proxy and media-directory values
 * live in static AudioConfig fields, which saveCompanyServerInfo, initAppServices, the proxy
 * methods and buildDebugInfo all share. It also serves as the host callback object for the UI kit:
 * routing to screens, login and logout, restart, and status text for debug and push screens.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import app.core.LocaleHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.appcompat.app.AppCompatDelegate;

import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.ixlatro.base.base.bean.AppConfigInfo;
import com.ixlatro.base.kit.ChatUIKit;
import com.ixlatro.base.kit.conversation.ConversationActivity;
import com.ixlatro.base.kit.conversation.ConversationInfoActivity;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.Socks5ProxyInfo;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.push.PushService;
import com.valrenex.chatim.remote.ChatManager;
import com.tencent.bugly.library.Bugly;
import com.tencent.bugly.library.BuglyBuilder;
import com.tencent.bugly.library.BuglyLogLevel;
import com.ixlatro.base.kit.qrcode.QRCodeActivity;
import com.ixviria.qixunda.im.AppResources;
import com.ixviria.qxda.app.CompanyInfoAct;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.login.SelectCompanyAct;
import com.ixviria.qxda.model.AppUpgradeInfo;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.services.PersistentService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseApplication extends Application implements ConnectionStatusListener, AppHost, ConnectToServerListener, IApp, androidx.work.Configuration.Provider {

    /**
     * Returned by isPrivacyAgreed; starts false, and onCreate does not change it (onCreate reads
     * the "agree_privacy_policy_key" preference instead).
     */
    public boolean privacyAgreed = false;
    /**
     * Set first thing in onCreate and null before then, so static helpers that call getInstance,
     * such as initBugly, only work after the application has been created.
     */
    public static BaseApplication instance;
    /**
     * Restored from the "company_service_info" preference by loadCompanyConfig and replaced by
     * saveCompanyServerInfo; null until one of those finds data.
     */
    public CompanyServerInfo companyServerInfo;
    /**
     * Guard flag for openSelectCompany: once it is set, further calls return without opening the
     * screen until setCompanySelecting(false) clears it.
     */
    public AtomicBoolean companySelecting = new AtomicBoolean(false);
    /**
     * Consecutive disconnect count kept by onConnectionChanged; it is reset on a successful
     * connection and each time the proxy is applied.
     */
    public int connectFailCount = 0;

    /**
     * Last host and port reported through onConnectToServer when the connection was made without a
     * domain name.
     */
    public static String ipHost;
    public static int ipPort;

    /**
     * Last host and port reported through onConnectToServer when a domain name was given.
     */
    public static String domainHost;
    public static int domainPort;

    /**
     * On API 28 and later this uses the platform's Application.getProcessName. Older versions call
     * ActivityThread.currentProcessName through reflection, and any reflection failure is rethrown
     * as an unchecked RuntimeException rather than returning null.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName();
        try {
            @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread");
            @SuppressLint("DiscouragedPrivateApi") Method methodOfProcessName = activityThread.getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            return (String) methodOfProcessName.invoke(null, new Object[0]);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) { throw new RuntimeException(e);}
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Returns early unless isBuglyEnabled agrees. The builder takes the app id and key from AppEnv
     * and the version name and code from the live instance, so this must run after onCreate has
     * set instance. SDK logging and debug mode are off, and crash and ANR stacks are collected for
     * all threads.
     */
    public static void initBugly(Context context) {
        if (!isBuglyEnabled())
            return;

        LogUtil.info("bugly", "init bugly...");
        String key1 = AppEnv.getBuglyAppId();
        String key2 = AppEnv.getBuglyAppKey();

        BuglyBuilder BuglyBuilder = new BuglyBuilder(key1, key2);

        BuglyBuilder.appVersion = getInstance().getVersionName();
        BuglyBuilder.buildNumber = getInstance().getVersionCode() + "";
        BuglyBuilder.appVersionType = "Release";
        BuglyBuilder.logLevel = BuglyLogLevel.LEVEL_OFF;
        BuglyBuilder.appChannel = AppEnv.getChannel();
        BuglyBuilder.enableAllThreadStackCrash = true;
        BuglyBuilder.enableAllThreadStackAnr = true;
        BuglyBuilder.enableCrashProtect = true;
        BuglyBuilder.debugMode = false;

        Bugly.init(context, BuglyBuilder);
    }

    /**
     * When the SDK's own check at the first step reports true, this logs "already init" and
     * returns false, so a second init call is skipped. Otherwise the remote config switch decides:
     * only a non-empty value equal to "true", ignoring case, enables it; an empty switch disables
     * it.
     */
    public static boolean isBuglyEnabled() {
        if (com.tencent.bugly.proguard.hn.fg()) {
            LogUtil.info("bugly", "already init bugly...");
            return false;
        }
        AppConfigInfo info = AppSdkManager.getConfigInfo();
        if (StringUtil.isNotEmpty(info.bugly_android_switch)) {
            LogUtil.info("bugly", "bugly_android_switch = " + info.bugly_android_switch);
            return StringUtil.equalsIgnoreCase("true", info.bugly_android_switch);
        } else {
            LogUtil.info("bugly", "bugly_android_switch is empty");
            return false;
        }
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public abstract String getPackageName();

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return null;
    }

    /**
     * ContextInstaller gets the application right after the base context is attached, which is
     * earlier than onCreate.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        ContextInstaller.install(this);
    }

    /**
     * Reapplies the app's own night-mode setting on every configuration change so a system theme
     * change does not override it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (AppSdk.isNightMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    static {
        // Runs once when the class loads, before any SmartRefreshLayout is built. This gives every
        // refresh layout in the app the same initializer, header and footer unless a screen sets
        // its own.
        SmartRefreshLayout.setDefaultRefreshInitializer(BaseApplication::initRefreshLayout);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseApplication::createRefreshHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(BaseApplication::createRefreshFooter);
    }

    /**
     * Applied to every new refresh layout: 40 dp footer, load-more starts automatically near the
     * bottom, and over-scroll drag is allowed.
     */
    public static void initRefreshLayout(Context context, RefreshLayout layout) {
        layout.setFooterHeight(40.0F);
        layout.setEnableAutoLoadMore(true);
        layout.setEnableOverScrollDrag(true);
    }

    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }

    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // The finish duration of 0 makes the footer's "finished" state end at once with no delay;
        // the text size is 13 and the arrow and progress icons are 15.
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setAccentColorId(AppResources.color.refresh_footer_accent)
                .setSpinnerStyle(SpinnerStyle.Translate)
                .setTextSizeTitle(13f)
                .setDrawableArrowSize(15f)
                .setDrawableProgressSize(15f)
                .setDrawableMarginRight(10f)
                .setFinishDuration(0);
        return footer;
    }

    @Override
    public void onCreate() {
        // The order here matters. The instance must be set before anything calls getInstance, and
        // AppEnv must hold the keys before the SDK and crash reporter read them. loadCompanyConfig
        // must run before initAppServices, because initAppServices reads companyServerInfo.
        super.onCreate();
        instance = this;

        AppEnv.init(getAppKey(), getServerAppId(), getPushAppId(), getDeviceToken());

        AppContextHolder.Companion.getInstance().init(this);
        AppBuildInfo.init(this, getPackageName(), getVersionCode(), getVersionName(), isDebugBuild());

        AppSdkManager.setContext(this);
        // Privacy acceptance for the SDK is taken from the channel flag, not from the user's
        // stored choice.
        AppSdk.setPrivacyAccepted(isReleaseChannel());
        AppSdk.init(this, false, getAppKey(), isPushEnabled(), this);
        AppSdk.setConfigInfo(AppSdkManager.getConfigInfo());
        AppSdk.setUserId(getSdkVersion());

        // HTTP logging is verbose only when the SDK reports a debug build; otherwise it is off.
        HttpLogger.setup("", AppSdk.isDebug() ? HttpLogger.Level.DEBUG : HttpLogger.Level.NONE);

        loadCompanyConfig();

        if (AppSdk.isNightMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // The language chosen in SelectLanguageAct is set again at each start.
        String language = LocaleHelper.getActiveLocaleName(this);
        if (!language.isEmpty()) LocaleHelper.setLocale(this, language);

        // OkHttp gets the real device id only after the user has agreed to the privacy policy;
        // before that it gets an empty id and the flag is false.
        if (PrefsUtil.getBoolean("agree_privacy_policy_key", false)) {
            OkHttpHelper.init(this, isDebugBuild(), getVersionName(), true, DeviceUtils.getDeviceModel(), DeviceUtils.getDeviceId(this));
        } else {
            OkHttpHelper.init(this, isDebugBuild(), getVersionName(), false, DeviceUtils.getDeviceModel(), "");
        }

        PictureAppMaster.getInstance().setApp(this);

        // initAppServices may return early (no valid company, no privacy consent, not the main
        // process), but notification channels are still created after it in each case.
        initAppServices();
        AppSdkManager.createNotificationChannels(this);
    }

    public abstract String getAppKey();

    public abstract String getAppId();

    public abstract String getServerAppId();

    public abstract String getPushAppId();

    public abstract String getDeviceToken();

    public abstract boolean isDebugBuild();

    public abstract boolean isReleaseChannel();

    public abstract String getFilePath(String account);

    public abstract String getSecretKey(String method, String ts);

    public abstract String getSdkVersion();

    public abstract boolean isPushEnabled();

    public abstract String getAppName();

    @Override
    public void setPersistentServiceEnabled(boolean enabled) {
        if (enabled) {
            PersistentService.start(this);
        } else {
            PersistentService.stop(this);
        }
    }

    @Override
    public String getCompanyCode() {
        CompanyServerInfo info = getCompanyServerInfo();
        return info != null ? info.companyCode : "";
    }

    @Override
    public String getCompanyName() {
        CompanyServerInfo info = getCompanyServerInfo();
        return info != null ? info.companyName : "";
    }

    @Override
    public boolean isGroupMemberMuted(String userId, String groupId) {
        GroupMember member = ChatManager.getInstance().getGroupMember(groupId, userId);
        if (member == null)
            return true;

        return member.type == GroupMember.GroupMemberType.Muted;
    }

    @Override
    public boolean isGroupMemberActive(String userId, String groupId) {
        GroupMember member = ChatManager.getInstance().getGroupMember(groupId, userId);
        if (member == null)
            return false;

        return member.type != GroupMember.GroupMemberType.Removed && member.updateDt > 0;
    }

    /**
     * An empty Socks5ProxyInfo clears the chat client's proxy. Any failure is swallowed, so logout
     * goes on even if the client rejects the call.
     */
    public void cancelImProxy() {
        try {
            ChatManager.getInstance().setProxyInfo(new Socks5ProxyInfo());
            LogUtil.debug("cancel im proxy...");
        } catch (Throwable t) {
        }
    }

    @Override
    public void checkAppUpgrade() {
        AppConfigInfo configInfo = AppSdkManager.getConfigInfo();

        boolean needUpgrade = false;
        AppUpgradeInfo upgradeInfo = null;

        if (StringUtil.isNotEmpty(configInfo.android_new_version)) {
            upgradeInfo = JsonUtil.fromJson(configInfo.android_new_version, AppUpgradeInfo.class);
            if (upgradeInfo != null && StringUtil.isNotEmpty(upgradeInfo.url)) {
                needUpgrade = upgradeInfo.isNeedUpgrade();
            }
        }

        if (needUpgrade) {
            PageRouter.openUrl(this, upgradeInfo.url);
        } else {
            UiUtils.showToast(this, AppResources.string.no_new_version);
        }
    }

    @Override
    public String buildDebugInfo() {
        StringBuilder info = new StringBuilder();

        info.append(getVersionName()).append("\n");
        info.append(getVersionCode()).append("\n");
        info.append(ChatManager.getInstance().getProtoRevision()).append("\n");
        info.append("\n");
        info.append("common domain:").append("\n");
        info.append(AppEnv.getCommonDomain()).append("\n");

        int queryCompanyInfoType = AppSdkManager.getQueryCompanyInfoType();

        // Query type 2 shows the custom host and IP saved for the active company; any other type
        // shows the common IP list instead.
        if (queryCompanyInfoType == 2) {
            String host = PrefsUtil.getString("active_company_address_host", "");
            if (StringUtil.isNotEmpty(host)) {
                info.append("custom address:").append("\n");
                info.append(host).append("\n");
            }

            String ip = PrefsUtil.getString("active_company_address_ip", "");
            if (StringUtil.isNotEmpty(ip)) {
                info.append("custom ip:").append("\n");
                info.append(ip).append("\n");
            }
        } else {
            // query ip list
            String ip = PrefsUtil.getString("active_common_address_ip_list", "");
            if (StringUtil.isNotEmpty(ip)) {
                info.append("common ip:").append("\n");

                // The stored list is comma separated, so "a, b" becomes two lines, "a" and "b",
                // after trimming.
                String[] ips = ip.split(",");
                for (String item : ips) {
                    info.append(item.trim()).append("\n");
                }
            }
        }

        // The last query key holds a URL; its host is passed to CommonApi.parseServers and the
        // result is printed under "current srv".
        String currentSrv = PrefsUtil.getString("last_query_company_key", "");
        if (StringUtil.isNotEmpty(currentSrv)) {
            info.append("\n");
            info.append("current srv:").append("\n");
            info.append(CommonApi.parseServers(UrlUtil.extractHost(currentSrv))).append("\n");
            info.append("\n");
        }

        info.append("\n");
        info.append(AudioConfig.imHost).append("\n");
        info.append(AudioConfig.appServerHost).append("\n");
        if (StringUtil.isNotEmpty(AudioConfig.proxyHost)) {
            info.append(AudioConfig.proxyHost).append("\n");
        }
        if (StringUtil.isNotEmpty(AudioConfig.proxyAccount)) {
            info.append(AudioConfig.proxyAccount).append("\n");
        }

        return info.toString();
    }

    @Override
    public String getPushDeviceInfo() {
        StringBuilder pushInfo = new StringBuilder();
        pushInfo.append("Push SDK:");

        String romBrand = PushService.getRomType();
        boolean isHonor = HonorPushClient.getInstance().checkSupportHonorPush(this);

        if (isHonor) {
            pushInfo.append("Honor");
        } else if ("sys_emui".equals(romBrand) || DeviceUtils.isHuawei() || DeviceUtils.isHarmonyOs()) {
            pushInfo.append("HMS");
        } else if ("sys_vivo".equalsIgnoreCase(romBrand)) {
            pushInfo.append("VIVO");
        } else if (HeytapPushManager.isSupportPush(this)) {
            pushInfo.append("OPPO");
        } else if ("sys_miui".equals(romBrand) && PushService.miPush.isAvailable(this)) {
            pushInfo.append("Xiaomi");
        } else {
            pushInfo.append("Unknown");
        }

        pushInfo.append("\n");

        pushInfo.append("Push Device:");

        String type = "Unknown";
        // Known push type codes map to labels; any code not listed keeps the default "Unknown".
        switch (ChatManager.getInstance().getPushType()) {
            case 0:
                type = "Unknown";
                break;
            case 2:
                type = "HMS";
                break;
            case 15:
                type = "Honor";
                break;
            case 6:
                type = "Google";
                break;
            case 1:
                type = "Xiaomi";
                break;
            case 5:
                type = "OPPO";
                break;
            case 4:
                type = "VIVO";
                break;
            case 3:
                type = "MeiZu";
                break;
        }

        pushInfo.append(type);
        pushInfo.append("\n");

        String pushId = ChatManager.getInstance().getPushToken();
        if (StringUtil.isNotEmpty(pushId)) {
            pushInfo.append(pushId).append("\n");
        }

        return pushInfo.toString();
    }

    /**
     * With no proxy host set, the chat client's proxy is cleared. Otherwise host and port are
     * parsed from proxyHost. If the host is empty or the port is not positive, nothing is sent and
     * any proxy already set stays in place. A valid proxy is bound to AudioConfig.imHost together
     * with the stored account and password.
     */
    public void applyImProxy() {
        if (StringUtil.isEmpty(AudioConfig.proxyHost)) {
            ChatManager.getInstance().setProxyInfo(new Socks5ProxyInfo());
        } else {
            String host = UrlUtil.extractHost(AudioConfig.proxyHost);
            int port = UrlUtil.getPort(AudioConfig.proxyHost);
            String user = AudioConfig.proxyAccount;
            String pass = AudioConfig.proxyPassword;
            if (StringUtil.isNotEmpty(host) && port > 0) {
                ChatManager.getInstance().setProxyInfo(new Socks5ProxyInfo(AudioConfig.imHost, host, port, user, pass));
                LogUtil.debug("set im proxy -> " + host + ":" + port + (StringUtil.isNotEmpty(user) ? "/" + user : ""));
            }
        }
    }

    /**
     * Same gate as initBugly applies itself, with an extra log line when it is skipped.
     */
    public void initBuglyIfEnabled() {
        if (isBuglyEnabled()) {
            initBugly(getInstance());
        } else {
            LogUtil.info("bugly", "skip init bugly...");
        }
    }

    @Override
    public boolean isContactExists(String id) {
        return ChatManager.getInstance().isFriend(id);
    }

    public boolean isFriend(String id) {
        return ChatManager.getInstance().isFriend(id);
    }

    @Override
    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    @Override
    public boolean isBlockedUser(String id) {
        return ChatManager.getInstance().isBlocked(id);
    }

    private static final String STICKER_MANAGE_SCREEN = "com.ixviria.qxda.sticker.StickerManageAct";

    public static void openQrCode(Activity activity, UserInfo userInfo) {
        // The QR payload is the prefix from AppSdkInfo.getQuinaryInfo followed directly by the
        // user's uid, with no separator added.
        String info = AppSdkInfo.getQuinaryInfo() + userInfo.uid;
        activity.startActivity(QRCodeActivity.newUserIntent(activity, activity.getString(AppResources.string.my_qr_code), userInfo.portrait, info, userInfo, true));
    }

    @Override
    public void openSelectCompany(@Nullable Context context) {
        // getAndSet makes the check and the set a single atomic step, so two quick calls (for
        // example logout plus a kicked-out event) open the screen only once.
        if (companySelecting.getAndSet(true))
            return;

        // A non-Activity context, including null, takes the new-task route, because starting an
        // activity outside an Activity needs FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Activity) {
            PageRouter.startClearTop((Activity) context, SelectCompanyAct.class);
        } else {
            PageRouter.startNewTaskClearTop(context, SelectCompanyAct.class);
        }
    }

    @Override
    public void openCompanyInfo() {
        PageRouter.startFromApp(this, CompanyInfoAct.class);
    }

    @Override
    public void openStickerManage(Activity activity) {
        if (AppSdk.isActivityValid(activity)) {
            // The sticker screen is started by class name, so no compile-time reference to it is
            // needed. If the activity is no longer valid, the application starts it instead, which
            // needs the new-task flag.
            activity.startActivity(new Intent().setClassName(activity, STICKER_MANAGE_SCREEN));
        } else {
            startActivity(new Intent().setClassName(this, STICKER_MANAGE_SCREEN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void openChat(Activity activity, String userId, String groupId) {
        // A user id takes precedence over a group id; if both are empty, nothing is opened.
        if (StringUtil.isNotEmpty(userId)) {
            Intent intent = new Intent(this, ConversationActivity.class);
            intent.putExtra("conversation", (Parcelable) new Conversation(Conversation.ConversationType.Single, userId));
            activity.startActivity(intent);
        } else if (StringUtil.isNotEmpty(groupId)) {
            Intent intent = new Intent(this, ConversationActivity.class);
            intent.putExtra("conversation", (Parcelable) new Conversation(Conversation.ConversationType.Group, groupId));
            activity.startActivity(intent);
        }
    }

    @Override
    public void openConversation(Activity activity, String userId, String groupId) {
        showConversationInfo(activity, null, userId, groupId);
    }

    @Override
    public void openConversationInfo(Context context, String userId, String groupId) {
        openConversationInfo(context, null, userId, groupId);
    }

    /**
     * Passes a null ConversationInfo here, so the info screen has only the user or group id in its
     * extras.
     */
    public static void showConversationInfo(Activity activity, ConversationInfo conversationInfo, String userId, String groupId) {
        openConversationInfo(activity, conversationInfo, userId, groupId);
    }

    public static void openConversationInfo(Context context, ConversationInfo conversationInfo, String userId, String groupId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("conversationInfo", conversationInfo);
        bundle.putString("user_id", userId);
        bundle.putString("group_id", groupId);

        // Same routing rule as openSelectCompany: Activity contexts start normally and any other
        // context starts a new task.
        if (context instanceof Activity) {
            PageRouter.startWithExtras((Activity) context, ConversationInfoActivity.class, bundle);
        } else {
            PageRouter.startNewTaskWithExtras(context, ConversationInfoActivity.class, bundle);
        }
    }

    @Override
    public void restartApp() {
        // makeRestartActivityTask builds an intent that clears the existing task and relaunches
        // the launcher activity.
        String packageName = getPackageName();
        Intent i = getPackageManager().getLaunchIntentForPackage(packageName);
        i = Intent.makeRestartActivityTask(i.getComponent());
        startActivity(i);
        try {
            // kill all processes in current package
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
            for (RunningAppProcessInfo processInfo : processInfoList) {
                // Only the package's secondary processes, whose names are the package name plus
                // ":" and a suffix, are killed in this loop; the current process is killed after
                // it.
                if (processInfo.processName.startsWith(packageName + ":")) {
                    android.os.Process.killProcess(processInfo.pid);
                }
            }
            // kill current process
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception ignored) {}
        // kill the current process again and exit the VM
        try {
            // A second kill plus System.exit is tried if the first kill did not end the process.
            // Only an exception here is reported.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            AppSdkManager.INSTANCE.reportCrash("重启本App", "失败", e.getMessage(), new HashMap<>());
        }
    }

    @Override
    public void logout(@Nullable Context context) {
        // The chat connection and proxy are torn down before preferences are cleared. Clearing
        // "config" removes the saved id and token, so the next start does not reconnect
        // automatically in initAppServices.
        ChatManager.getInstance().disconnect(true, false);

        getInstance().cancelImProxy();

        SharedPreferences pref = getSharedPreferences("config", Context.MODE_PRIVATE);
        pref.edit().clear().apply();

        SharedPreferences pref2 = getSharedPreferences("moment", Context.MODE_PRIVATE);
        pref2.edit().clear().apply();

        OkHttpHelper.clearCookies();
        WebStorage.getInstance().deleteAllData();
        // Web cookies are removed and then flushed, so the removal is written to storage before
        // the company screen opens.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        openSelectCompany(context);
    }

    @Override
    public void login(@Nullable Context context, String userId, String token) {
        // With no context, the application itself is used, so the screen change below starts a new
        // task.
        if (context == null)
            context = this;

        // When the company forces a proxy, it is set before connect so the first connection
        // attempt already uses it.
        if (AudioConfig.forceProxy) {
            applyImProxy();
        }

        ChatManager.getInstance().connect(userId, token);
        LoginSession.instance.onLogin(userId, token);

        registerImListeners();

        // id and token saved here are what initAppServices reads on the next start to reconnect
        // without a login screen.
        SharedPreferences pref = getSharedPreferences("config", Context.MODE_PRIVATE);
        pref.edit().putString("id", userId).putString("token", token).apply();

        PageRouter.startNewTaskClearTop(context, MainActivity.class);
    }

    @Override
    public void onConnectionChanged(int status) {
        // Status 1 resets the failure count. Status -1 adds one; because the threshold is 1, each
        // single -1 event applies the proxy and resets the count to 0. Other status values change
        // nothing.
        if (status == 1) {
            connectFailCount = 0;
        } else if (status == -1) {
            LogUtil.debug("Unconnected, try set proxy info...");

            connectFailCount += 1;
            if (connectFailCount >= 1) {
                connectFailCount = 0;
                applyImProxy();
            }
        }
    }

    @Override
    public void onConnectToServer(String host, String domain, int port) {
        // An empty domain means the connection used a raw host, so the IP fields are updated;
        // otherwise the domain fields are.
        if (TextUtils.isEmpty(domain)) {
            ipHost = host;
            ipPort = port;
        } else {
            domainHost = host;
            domainPort = port;
        }
    }

    @Override
    public String getCurrentUserId() {
        return ChatManager.getInstance().getUserId();
    }

    /**
     * refresh is passed to the chat client's user lookup; the no-argument overload uses false.
     */
    public static UserInfo getCurrentUserInfo(boolean refresh) {
        String userId = ChatManager.getInstance().getUserId();
        return ChatManager.getInstance().getUserInfo(userId, refresh);
    }

    public static UserInfo getCurrentUserInfo() {
        return getCurrentUserInfo(false);
    }

    public static UserInfo getUserInfo(String userId) {
        return ChatManager.getInstance().getUserInfo(userId, false);
    }

    /**
     * Finds this process by matching its pid in the running-process list; it returns null when no
     * entry matches.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public String getDefaultHost() {
        return "";
    }

    public CompanyServerInfo getCompanyServerInfo() {
        return companyServerInfo;
    }

    /**
     * A null argument is ignored. Otherwise the info becomes current, its server and proxy values
     * are copied into AudioConfig, and the whole object is saved as JSON under the key
     * loadCompanyConfig reads at the next start.
     */
    public void saveCompanyServerInfo(CompanyServerInfo companyServerInfo) {
        if (companyServerInfo != null) {
            this.companyServerInfo = companyServerInfo;
            AudioConfig.imHost = parseHost(this.companyServerInfo.imServerHost);
            AudioConfig.appServerHost = this.companyServerInfo.appServerHost;
            AudioConfig.forceProxy = this.companyServerInfo.isForceProxy();
            AudioConfig.proxyHost = this.companyServerInfo.proxyServerHost;
            AudioConfig.proxyAccount = this.companyServerInfo.proxyServerAccount;
            AudioConfig.proxyPassword = this.companyServerInfo.proxyServerPass;

            PrefsUtil.put("company_service_info", JsonUtil.toJson(companyServerInfo));
        }
    }

    /**
     * Restores only the object at this point. AudioConfig server and proxy fields are filled later
     * by initAppServices. Each integer preference falls back to the current AudioConfig value, so
     * keys that were never stored keep the built-in defaults.
     */
    public final void loadCompanyConfig() {
        String data = PrefsUtil.getString("company_service_info", "");
        if (StringUtil.isNotEmpty(data)) {
            companyServerInfo = JsonUtil.fromJson(data, CompanyServerInfo.class);
        }

        AudioConfig.forbidCreateGroup = PrefsUtil.getInt("forbidden_user_create_group", AudioConfig.forbidCreateGroup);
        AudioConfig.forbidBroadcast = PrefsUtil.getInt("forbidden_user_broadcast", AudioConfig.forbidBroadcast);
        AudioConfig.recallTimeLimit = PrefsUtil.getInt("recall_time_limit", AudioConfig.recallTimeLimit);
    }

    public void initAppServices() {
        // Missing or invalid company info wipes the "config" preferences, including any saved id
        // and token, and clears HTTP cookies, so the user must choose a company and sign in again.
        CompanyServerInfo companyInfo = getCompanyServerInfo();
        if (companyInfo == null || !companyInfo.isValid()) {
            // clear all
            SharedPreferences pref = getSharedPreferences("config", Context.MODE_PRIVATE);
            pref.edit().clear().apply();

            OkHttpHelper.clearCookies();

            return;
        }

        if (!PrefsUtil.getBoolean("agree_privacy_policy_key", false)) {
            return;
        }

        // Everything below runs only in the main process, whose name equals the package name;
        // other processes, such as a push or service process, stop here.
        if (!StringUtil.isSame(getPackageName(), getCurrentProcessName(this)))
            return;

        initBugly(this);

        // Unlike saveCompanyServerInfo, the app server value here comes from getAppServerAddress
        // rather than the raw appServerHost field.
        AudioConfig.imHost = parseHost(companyServerInfo.imServerHost);
        AudioConfig.appServerHost = companyServerInfo.getAppServerAddress();
        AudioConfig.forceProxy = companyServerInfo.isForceProxy();
        AudioConfig.proxyHost = companyServerInfo.proxyServerHost;
        AudioConfig.proxyAccount = companyServerInfo.proxyServerAccount;
        AudioConfig.proxyPassword = companyServerInfo.proxyServerPass;

        ChatUIKit chatUIKit = ChatUIKit.getInstance();
        chatUIKit.init(this);
        chatUIKit.setConfig(ChatKitConfig.build());

        PushService.init(this, getPackageName());

        refreshMediaDirs();

        // The proxy must be set before the server host and any connect call below.
        if (AudioConfig.forceProxy) {
            applyImProxy();
        }
        ChatManager.getInstance().setServerHost(AudioConfig.imHost);

        SharedPreferences pref = getSharedPreferences("config", Context.MODE_PRIVATE);

        String id = pref.getString("id", null);
        String token = pref.getString("token", null);

        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
            // per-user history message settings
            String tempAgreeHistoryKey = "first_login_is_enable" + id;
            String tempAgreeTimeKey = "first_login_timestamp" + id;
            int imMsgEnable = PrefsUtil.getInt(tempAgreeHistoryKey, -1);
            long firstLoginTime = PrefsUtil.getLong(tempAgreeTimeKey, -1);
            if (firstLoginTime > 0 && imMsgEnable > 0) {
                HistoryConfigManager.INSTANCE.recordFirstLogin(imMsgEnable, firstLoginTime);
                LogUtil.info("HistoryMsgSDK", "history message config status = " + imMsgEnable + ", firstLoginTimestamp = " + firstLoginTime);
            } else {
                HistoryConfigManager.INSTANCE.recordFirstLogin(1, 1);
                PrefsUtil.put(tempAgreeHistoryKey, 1);
                PrefsUtil.put(tempAgreeTimeKey, 1L);
                LogUtil.info("HistoryMsgSDK", "init history message config status = 1, firstLoginTimestamp = 1");
            }
            // A saved session reconnects straight away, the same way login does, but without
            // opening MainActivity.
            ChatManager.getInstance().connect(id, token);
            LoginSession.instance.onLogin(id, token);

            registerImListeners();

            // Uses the static getProcessName declared above, not getCurrentProcessName, to decide
            // whether to send the "startApp" event.
            if (StringUtil.isSame(getPackageName(), getProcessName())) {
                AppSdkManager.INSTANCE.trackEventAsync(BaseApplication.getInstance(), "startApp");
            }
        }
    }

    /**
     * Each call to getDir creates the named private directory if it is missing and stores its
     * absolute path in AudioConfig.
     */
    public final void initMediaDirs() {
        AudioConfig.videoDir = getDir("video", MODE_PRIVATE).getAbsolutePath();
        AudioConfig.audioDir = getDir("audio", MODE_PRIVATE).getAbsolutePath();
        AudioConfig.photoDir = getDir("photo", MODE_PRIVATE).getAbsolutePath();
        AudioConfig.fileDir = getDir("file", MODE_PRIVATE).getAbsolutePath();
    }

    public final void refreshMediaDirs() {
        AudioConfig.videoDir = getDir("video", MODE_PRIVATE).getAbsolutePath();
        AudioConfig.audioDir = getDir("audio", MODE_PRIVATE).getAbsolutePath();
        AudioConfig.photoDir = getDir("photo", MODE_PRIVATE).getAbsolutePath();
        AudioConfig.fileDir = getDir("file", MODE_PRIVATE).getAbsolutePath();
    }

    public String parseHost(String address) {
        Uri uri = Uri.parse(address);
        return uri.getHost();
    }

    /**
     * Registers this application for connection-status and connect-to-server callbacks, which
     * drive onConnectionChanged and onConnectToServer.
     */
    public void registerImListeners() {
        ChatManager.getInstance().addOnConnectionStatusChangeListener(this);
        ChatManager.getInstance().addConnectToServerListener(this);
    }

    @Override
    public void setCompanySelecting(boolean selecting) {
        companySelecting.set(selecting);
    }

    /**
     * Uses the same parsing rules as applyImProxy but only builds the proxy and returns it, with
     * an empty im host. An empty proxy host, an empty parsed host or a non-positive port gives an
     * empty Socks5ProxyInfo.
     */
    public Socks5ProxyInfo buildProxyInfo() {
        Socks5ProxyInfo proxyInfo = new Socks5ProxyInfo();
        if (StringUtil.isEmpty(AudioConfig.proxyHost)) {
            return proxyInfo;
        }

        String host = UrlUtil.extractHost(AudioConfig.proxyHost);
        int port = UrlUtil.getPort(AudioConfig.proxyHost);
        String user = AudioConfig.proxyAccount;
        String pass = AudioConfig.proxyPassword;
        if (StringUtil.isNotEmpty(host) && port > 0) {
            proxyInfo = new Socks5ProxyInfo("", host, port, user, pass);
        }
        return proxyInfo;
    }

    /**
     * WorkManager starts on first use, with its defaults (ClearHistoryHelper's timed clear): this
     * manifest has no startup provider for it.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // A builder with nothing set gives WorkManager its default executor, worker factory and
        // logging level.
        return new androidx.work.Configuration.Builder().build();
    }
}
