/*
 * Parses server addresses with android.net.Uri to read their host and port, adding an http scheme
 * first when the address has none.
 */
package app.ui.binding;

import android.net.Uri;

import java.util.regex.Pattern;

/**
 * Server addresses are either full URLs with a literal IP host, asked as given, or carry a host
 * name that is resolved first.
 */
public class UrlUtil {
    /**
     * Checks only the form: four dot-separated groups of one to three digits, matched against the
     * whole host.
     */
    private static final Pattern IP = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    /**
     * Whether the address's host is a literal IP: "1.2.3.4", "http://1.2.3.4:80/x".
     */
    public static boolean isIp(String address) {
        return IP.matcher(extractHost(address)).matches();
    }

    public static boolean isUrl(String address) {
        return isIp(address);
    }

    public static String extractHost(String address) {
        if (address == null) return "";
        String host = Uri.parse(address.contains("://") ? address : "http://" + address).getHost();
        return host == null ? "" : host;
    }

    /**
     * The port of "host:port" or a URL; 0 when there is none.
     */
    public static int getPort(String address) {
        if (address == null) return 0;
        int port = Uri.parse(address.contains("://") ? address : "http://" + address).getPort();
        // getPort gives -1 when no port is written, and that becomes 0.
        return Math.max(port, 0);
    }
}
