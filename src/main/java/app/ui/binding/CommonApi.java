package app.ui.binding;

import com.google.gson.reflect.TypeToken;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.ConfigItemInfo;

import java.lang.reflect.Type;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking calls to the common servers, run off the main thread. A request that fails or does not
 * parse gives null.
 */
public class CommonApi {

    public static CommonResult<List<ConfigItemInfo>> request(Request request) {
        return execute(request, new TypeToken<CommonResult<List<ConfigItemInfo>>>() {
        }.getType());
    }

    /**
     * Looks a company up: the params go as the JSON body and as the query.
     */
    public static CommonResult<CompanyServerInfo> postRequest(String url, RequestBody body, Map<String, String> params) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) httpUrl.addQueryParameter(e.getKey(), e.getValue());
        Request request = new Request.Builder().url(httpUrl.build()).post(body).build();
        return execute(request, new TypeToken<CommonResult<CompanyServerInfo>>() {
        }.getType());
    }

    /**
     * The IP addresses of a host name; none when it does not resolve.
     */
    public static List<String> parseServers(String host) {
        List<String> ips = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) ips.add(address.getHostAddress());
        } catch (Exception ignored) {
        }
        return ips;
    }

    private static <T> T execute(Request request, Type type) {
        try (Response response = OkHttpHelper.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) return null;
            return JsonUtil.fromJson(response.body().string(), type);
        } catch (Exception e) {
            return null;
        }
    }
}
