/*
 * Stores the Retrofit instance in a static field; each setRetrofit call replaces the previous one.
 */
package app.ui.binding;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit that AppEnvironment builds (the same one as ApiClient).
 */
public class ServiceFactory {
    private static Retrofit retrofit;

    public static void setRetrofit(Retrofit retrofit) {
        ServiceFactory.retrofit = retrofit;
    }
}
