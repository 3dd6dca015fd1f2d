/*
 * Resolves the file name default_common_server.json to a full path through the application's
 * getFilePath. The result is a local file path, not a network address.
 */
package app.ui.binding;

/**
 * Where the default common server list is kept: a JSON file of AppCommonServerInfo in the app's
 * files, read by CommonApi.readServerInfo.
 */
public class ServerConfig {

    public static String defaultServerUrl() {
        return BaseApplication.getInstance().getFilePath("default_common_server.json");
    }
}
