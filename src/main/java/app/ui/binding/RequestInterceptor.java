/*
 * Hands the unchanged request to the next link of OkHttp's chain and returns that link's response
 * as is, so adding this interceptor alters neither.
 */
package app.ui.binding;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * First interceptor of AppEnvironment's client: the request goes on as built (the tree names
 * nothing it adds).
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
