/*
 * Reads one stored string and splits it into host entries.
 */
package app.ui.binding;

import java.util.ArrayList;
import java.util.List;

/**
 * The common servers' addresses last stored (active_common_address_ip_list), tried when a host
 * name does not resolve.
 */
public class DefaultHostProvider {

    public static List<String> defaultHosts() {
        List<String> hosts = new ArrayList<>();
        // The string is split at commas and each entry trimmed: "a, b" gives "a" and "b".
        for (String ip : PrefsUtil.getString(ApiConfig.ACTIVE_COMMON_ADDRESS_IP_LIST, "").split(",")) hosts.add(ip.trim());
        return hosts;
    }
}
