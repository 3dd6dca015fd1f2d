package app.ui.binding;

import android.net.Uri;

import java.util.regex.Pattern;

/**
 * Server addresses are either full URLs with a literal IP host, asked as given, or carry a host
 * name that is resolved first.
 */
public class UrlUtil {
    private static final Pattern IP = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    public static boolean isIp(String host) {
        return host != null && IP.matcher(host).matches();
    }

    public static boolean isUrl(String address) {
        return isIp(extractHost(address));
    }

    public static String extractHost(String address) {
        if (address == null) return "";
        String host = Uri.parse(address.contains("://") ? address : "http://" + address).getHost();
        return host == null ? "" : host;
    }
}
