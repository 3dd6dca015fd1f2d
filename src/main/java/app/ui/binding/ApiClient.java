/*
 * A process-wide static slot written by setRetrofit, where each later call replaces the earlier
 * value.
 */
package app.ui.binding;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit that AppEnvironment builds (the same one as ServiceFactory).
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static void setRetrofit(Retrofit retrofit) {
        ApiClient.retrofit = retrofit;
    }
}
