/*
 * Central table of string keys, integer codes and endpoint paths for the client's network layer.
 * The key constants are plain strings used as names for stored or passed values. The CODE_
 * constants and the isCode helpers compare integer response codes. Each get...Url method builds an
 * address by appending a fixed path to a host the caller supplies, and keeps no state between
 * calls.
 */
package app.ui.binding;

public class ApiConfig {
    /**
     * The related integer values defined next are QUERY_COMPANY_INFO_TYPE_FIRST (1) and
     * QUERY_COMPANY_INFO_TYPE_SECOND (2).
     */
    public static final String QUERY_COMPANY_INFO_TYPE = "query_company_info_type";
    public static final int QUERY_COMPANY_INFO_TYPE_FIRST = 1;
    public static final int QUERY_COMPANY_INFO_TYPE_SECOND = 2;

    public static final String COMPANY_ADDRESS_HOST = "company_address_host";
    public static final String ACTIVE_COMPANY_ADDRESS_HOST = "active_company_address_host";
    public static final String ACTIVE_COMPANY_ADDRESS_IP = "active_company_address_ip";
    public static final String COMPANY_SERVICE_INFO = "company_service_info";

    public static final String ACTIVE_COMMON_ADDRESS_IP = "active_common_address_ip";
    public static final String ACTIVE_COMMON_ADDRESS_IP_LIST = "active_common_address_ip_list";

    /**
     * Compares literally against 21, the same value as CODE_21; any other code, including 0,
     * returns false.
     */
    public static boolean isCode21(int errorCode) {
        return 21 == errorCode;
    }

    public static boolean isCode46(int errorCode) {
        return 46 == errorCode;
    }

    public static final String CLIENT_GLOBAL_CONFIG_FILE = "client_global_config.json";
    public static final String IS_KICKED_OFF = "isKickedOff";
    public static final String APP_CONFIG_INFO = "app_config_info";
    public static final String IS_CHANGE_COMPANY = "is_change_company";
    public static final String TEL_ZONE_CODE = "tel_zone_code";
    public static final String HIDE_TEL_CODE = "hide_tel_code";
    public static final String ADD_IMG_DEFAULT = "add_img_default";
    // 投诉
    public static final String COMPLAINT_ID_KEY = "complaint_id_key";
    public static final String COMPLAINT_TYPE_KEY = "complaint_type_key";
    public static final String COMPLAINT_NAME_KEY = "complaint_name_key";
    public static final String MOBILE_KEY = "mobile_key";

    /**
     * CODE_21 and CODE_46 repeat the literals tested by isCode21 and isCode46, so changing one
     * without the other makes them disagree.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_100 = 100;
    public static final int CODE_21 = 21;
    public static final int CODE_46 = 46;

    /**
     * The host is concatenated verbatim with no separator handling: host "h" gives
     * "h/group-message/retrieve-deleted-list", a host ending in "/" yields a double slash, and a
     * null host yields the text "null" before the path.
     */
    public static String getDeletedGroupMessageListUrl(String host) {

        return (host) + "/group-message/retrieve-deleted-list";

    }


    public static String getHistoryRetrieveUrl(String host) {
        return (host) + "/setting/message-history/retrieve";
    }

    public static String getHistorySaveUrl(String host) {
        return (host) + "/setting/message-history/save";
    }

    public static String getHistoryDelUrl(String host) {
        return (host) + "/setting/message-history/del";
    }

    public static String getReportUrl(String host) {
        return (host) + "/report/create";
    }

    /**
     * The trailing 10 is a fixed part of the path, so callers cannot choose a different segment
     * through this method.
     */
    public static String getMediaUploadUrl(String host) {
        return (host) + "/media/upload/10";
    }

    public static String getUpdateUserInfoUrl(String host) {
        return (host) + "/user/update";
    }

    public static String getUserBlockStatusUrl(String host) {
        return (host) + "/user-block-status";
    }

    public static String getUserConfigUrl(String host) {
        return (host) + "/user-config";
    }

    public static String getDestroyUrl(String host) {

        return (host) + "/destroy";

    }

    /**
     * @return Http/Https地址
     */
    public static String getClientConfigUrl(String host) {

        // The path segment matches no constant here; CLIENT_GLOBAL_CONFIG_FILE is a separate file
        // name and is not part of this URL.
        return (host) + "/client_global_config";

    }

    public static String getQueryCompanyServerUrl(String host) {

        return (host) + "/query_company_server";

    }
}
