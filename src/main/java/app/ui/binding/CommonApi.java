/*
 * Each network call builds an OkHttp request, runs it synchronously on the shared client in
 * execute, and has JsonUtil parse the body into a CommonResult of the type its Gson TypeToken
 * names. The post helpers first add every params entry to the url as a query parameter, then post
 * the body unchanged. readServerInfo reads a local JSON file instead of calling a server.
 * parseServers resolves a host name through DNS. Only execute turns errors into null:
 * readServerInfo throws on file errors, and post builds its url outside execute's try.
 */
package app.ui.binding;

import com.google.gson.reflect.TypeToken;
import com.ixlatro.chat.model.GroupDeletedMsgInfo;
import com.ixlatro.chat.model.HistoryMsgConfigInfo;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.ConfigItemInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // build ConfigItemInfo elements rather than bare maps.
        return execute(request, new TypeToken<CommonResult<List<ConfigItemInfo>>>() {
        }.getType());
    }

    /**
     * Looks a company up: the params go as the JSON body and as the query.
     */
    public static CommonResult<CompanyServerInfo> postRequest(String url, RequestBody body, Map<String, String> params) {
        return post(url, body, params, new TypeToken<CommonResult<CompanyServerInfo>>() {
        }.getType());
    }

    public static CommonResult<GroupDeletedMsgInfo> postDeletedGroupMsg(String url, RequestBody body, Map<String, String> params) {
        return post(url, body, params, new TypeToken<CommonResult<GroupDeletedMsgInfo>>() {
        }.getType());
    }

    public static CommonResult<HistoryMsgConfigInfo> postHistoryMsgConfig(String url, RequestBody body, Map<String, String> params) {
        return post(url, body, params, new TypeToken<CommonResult<HistoryMsgConfigInfo>>() {
        }.getType());
    }

    /**
     * A server list saved as JSON in the file at path (with the extension ext when one is given).
     */
    public static AppCommonServerInfo readServerInfo(String path, String ext) throws IOException {
        // An empty ext uses path unchanged; for example, path "servers" with ext "json" opens
        // "servers.json".
        File file = new File(ext.isEmpty() ? path : path + "." + ext);
        // The file is read whole and decoded as UTF-8; a missing or unreadable file throws
        // IOException to the caller instead of giving null.
        return JsonUtil.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), AppCommonServerInfo.class);
    }

    private static <T> T post(String url, RequestBody body, Map<String, String> params, Type type) {
        // HttpUrl.get runs before execute's try, so a malformed url throws here rather than
        // returning null.
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        // The builder URL-encodes each key and value and keeps any query already in url.
        for (Map.Entry<String, String> e : params.entrySet()) httpUrl.addQueryParameter(e.getKey(), e.getValue());
        Request request = new Request.Builder().url(httpUrl.build()).post(body).build();
        return execute(request, type);
    }

    /**
     * The IP addresses of a host name; none when it does not resolve.
     */
    public static List<String> parseServers(String host) {
        List<String> ips = new ArrayList<>();
        try {
            // Every address the host resolves to is added, IPv4 and IPv6 alike, in the order the
            // resolver returns them.
            for (InetAddress address : InetAddress.getAllByName(host)) ips.add(address.getHostAddress());
        } catch (Exception ignored) {
        }
        // If resolution fails, the exception is swallowed and the empty list comes back.
        return ips;
    }

    private static <T> T execute(Request request, Type type) {
        // try-with-resources closes the response on every path, which releases the connection.
        try (Response response = OkHttpHelper.getClient().newCall(request).execute()) {
            // A non-2xx status or a missing body gives null without parsing anything.
            if (!response.isSuccessful() || response.body() == null) return null;
            // string() reads the whole body; a parse failure lands in the catch and also gives
            // null.
            return JsonUtil.fromJson(response.body().string(), type);
        } catch (Exception e) {
            return null;
        }
    }
}
