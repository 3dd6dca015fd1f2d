/*
 * Fetches a config list from a server address with one GET through CommonApi.
 */
package app.ui.binding;

import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.ConfigItemInfo;

import java.util.List;

import okhttp3.Request;

/**
 * Blocking GET of a common server's config address (ApiConfig.getClientConfigUrl), as CommonApi
 * answers it: null when the call fails or does not parse.
 */
public class HttpHelper {

    public static CommonResult<List<ConfigItemInfo>> fetchResult(String url) {
        // Builds a bodiless GET for the url and returns CommonApi.request's result directly,
        // adding no headers or retries here.
        return CommonApi.request(new Request.Builder().url(url).get().build());
    }
}
