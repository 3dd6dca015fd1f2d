/*
 * init stores four static values. The common server and channel getters read string resources on
 * every call instead, so they need the application context.
 */
package app.ui.binding;

import com.ixviria.qixunda.im.R;

/**
 * The app's keys and ids, given by the application at start, and the default common server and
 * channel from its settings (res/values/strings_start.xml).
 */
public class AppEnv {
    private static String appKey;
    private static String serverAppId;
    private static String pushAppId;
    private static String deviceToken;

    public static void init(String appKey, String serverAppId, String pushAppId, String deviceToken) {
        AppEnv.appKey = appKey;
        AppEnv.serverAppId = serverAppId;
        AppEnv.pushAppId = pushAppId;
        AppEnv.deviceToken = deviceToken;
    }

    public static String getCommonDomain() {
        // Needs AppContextHolder.init to have run first; until then getContext is null and this
        // call throws NullPointerException.
        return AppContextHolder.Companion.getInstance().getContext().getString(R.string.app_common_server);
    }

    public static String getChannel() {
        return AppContextHolder.Companion.getInstance().getContext().getString(R.string.app_channel);
    }

    /**
     * Returns the value init received as serverAppId, or null before init.
     */
    public static String getBuglyAppId() {
        return serverAppId;
    }

    public static String getBuglyAppKey() {
        return appKey;
    }
}
