package app.ui.binding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's HTTP client: every request carries the app version and device, keeps the server's
 * cookies, and posts its data as JSON.
 */
public class OkHttpHelper {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final List<Cookie> cookies = new ArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    /**
     * The device id is sent only once the privacy policy is agreed to.
     */
    public static void init(Context context, boolean debug, String versionName, boolean agreed, String deviceModel, String deviceId) {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        synchronized (cookies) {
                            long now = System.currentTimeMillis();
                            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                                Cookie c = it.next();
                                if (c.expiresAt() <= now) {
                                    it.remove();
                                    continue;
                                }
                                for (Cookie n : list) {
                                    if (n.name().equals(c.name()) && n.domain().equals(c.domain()) && n.path().equals(c.path())) {
                                        it.remove();
                                        break;
                                    }
                                }
                            }
                            for (Cookie n : list) if (n.expiresAt() > now) cookies.add(n);
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> result = new ArrayList<>();
                        synchronized (cookies) {
                            long now = System.currentTimeMillis();
                            for (Cookie c : cookies) if (c.expiresAt() > now && c.matches(url)) result.add(c);
                        }
                        return result;
                    }
                })
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("version", String.valueOf(versionName))
                        .header("model", String.valueOf(deviceModel))
                        .header("deviceId", agreed ? String.valueOf(deviceId) : "")
                        .build()))
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLogger.level))
                .build();
    }

    public static OkHttpClient getClient() {
        if (client == null) init(null, false, "", false, "", "");
        return client;
    }

    public static void clearCookies() {
        synchronized (cookies) {
            cookies.clear();
        }
    }

    /**
     * Posts data (a map or a bean) as JSON; a null callback sends without waiting for the answer.
     */
    public static <T> void post2(String url, Object data, AbstractApiCallback<T> callback) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(JsonUtil.toJson(data), JSON)).build();
        enqueue(request, callback);
    }

    /**
     * Posts the file as the multipart part "file", with the params as form fields.
     */
    public static <T> void upload(String url, Map<String, String> params, File file, MediaType type, AbstractApiCallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) body.addFormDataPart(param.getKey(), param.getValue());
        body.addFormDataPart("file", file.getName(), RequestBody.create(file, type));
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private static <T> void enqueue(Request request, AbstractApiCallback<T> callback) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                int code = e instanceof SocketTimeoutException ? -1001 : -1;
                if (callback != null) mainHandler.post(() -> callback.onError(code, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                int status = response.code();
                response.close();
                if (callback == null) return;
                if (status != 200) {
                    mainHandler.post(() -> callback.onError(status, response.message()));
                    return;
                }
                T result = callback.getType() == String.class ? (T) body : JsonUtil.fromJson(body, callback.getType());
                mainHandler.post(() -> callback.onSuccess(result));
            }
        });
    }
}
