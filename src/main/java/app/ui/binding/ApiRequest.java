/*
 * Builds a GET request, without sending it, whose url ApiConfig derives from the given server.
 */
package app.ui.binding;

import okhttp3.Request;

/**
 * Requests to a common server.
 */
public class ApiRequest {

    /**
     * Asks a common server for the client global config.
     */
    public static Request build(String commonServer) {
        return new Request.Builder().url(ApiConfig.getClientConfigUrl(commonServer)).get().build();
    }
}
