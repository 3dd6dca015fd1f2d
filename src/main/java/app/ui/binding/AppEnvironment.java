/*
 * Enum singleton that holds process-wide environment state and builds the shared Retrofit client.
 * init stores the Application and base URL, enables logging and the context and screen helpers,
 * then calls refreshClient. refreshClient builds a Retrofit instance from the stored base URL and
 * hands that same instance to both ApiClient and ServiceFactory. Because it reads
 * INSTANCE.baseUrl, it must run after init has set it.
 */
package app.ui.binding;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 进程环境
 */
public enum AppEnvironment {
    INSTANCE;

    public static final String EMPTY = "";

    /**
     * Lenient Gson accepts loosely formed JSON that strict parsing would reject; one instance is
     * shared by every client built here.
     */
    private static final Gson JSON_CONVERTER = new GsonBuilder()
            .setLenient()
            .create();

    private Application application;
    private String baseUrl;
    private String hostName;
    private int    retryCount = 1;
    private boolean debug;

    public static Context getContext() {
        return INSTANCE.application;
    }

    public static String getBaseUrl() {
        return INSTANCE.baseUrl;
    }

    public static Retrofit buildHttpClient(final String baseUrl, boolean debug) {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added. The request passes
        // RequestInterceptor first, so the debug logger records it after that change. The logger
        // records the response as ResponseInterceptor returns it.
        httpBuilder.addInterceptor(new RequestInterceptor());

        if (debug) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpBuilder.addInterceptor(interceptor);
        }

        httpBuilder.addInterceptor(new ResponseInterceptor());
        // 失败重试
        httpBuilder.retryOnConnectionFailure(true);
        // 超时（连接、读、写）
        httpBuilder.connectTimeout(5, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(20, TimeUnit.SECONDS);
        httpBuilder.readTimeout(20, TimeUnit.SECONDS);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(httpBuilder.build());
        // 添加 Call 适配器
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // 添加 Gson 转换器
        builder.addConverterFactory(GsonConverterFactory.create(JSON_CONVERTER));
        return builder.build();
    }

    public static void init(Application application, String baseUrl,int retryCount, final String hostName, boolean debug) {
        INSTANCE.application = application;
        Logger.setDebugEnabled(debug);
        AppContextHolder.Companion.getInstance().init(application);
        ScreenUtil.init(application);

        INSTANCE.baseUrl = baseUrl;
        INSTANCE.debug = debug;

        // The debug flag passed here also decides whether body logging is attached to the rebuilt
        // client.
        refreshClient(debug);
    }

    public static void refreshClient(boolean debug) {
        Retrofit retro = buildHttpClient(INSTANCE.baseUrl, debug);
        ApiClient.setRetrofit(retro);
        ServiceFactory.setRetrofit(retro);
    }

    public static boolean isDebug() {
        return INSTANCE.debug;
    }
}
