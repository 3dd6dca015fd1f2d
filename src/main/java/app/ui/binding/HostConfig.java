package app.ui.binding;

/**
 * 服务端配置
 */
public class HostConfig {

    /**
     * Process-wide values. They stay null until configure is called.
     */
    private static String clientId;
    private static String clientSecret;
    private static String region;
    private static String host;

    public static String getClientId() {
        return clientId;
    }

    public static String getClientSecret() {
        return clientSecret;
    }

    public static String getRegion() {
        return region;
    }

    public static String getHost() {
        return host;
    }

    public static String buildHttpsUrl() {
        return "https://" + host;
    }

    /**
     * Replaces all four values together.
     */
    public static void configure(String clientId, String clientSecret, String region, String host) {
        HostConfig.clientId = clientId;
        HostConfig.clientSecret = clientSecret;
        HostConfig.region = region;
        HostConfig.host = host;
    }
}
