/*
 * Like any OkHttp interceptor it must call proceed. It passes the request on unchanged and returns
 * the next link's response untouched.
 */
package app.ui.binding;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Last interceptor of AppEnvironment's client: the response comes back as the server sent it
 * (the tree names nothing it handles).
 */
public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
