/*
 * A single instance created eagerly and reached through Companion.getInstance, so Java callers use
 * the same call shape as Kotlin. getContext returns null until init runs.
 */
package app.ui.binding;

import android.content.Context;

/**
 * Holds the application context for helpers that have none of their own.
 */
public class AppContextHolder {
    public static final Companion Companion = new Companion();
    private static final AppContextHolder instance = new AppContextHolder();
    private Context context;

    public void init(Context context) {
        // Keeps the application context rather than the one given, so an activity passed in is not
        // held.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public static final class Companion {
        public AppContextHolder getInstance() {
            return instance;
        }
    }
}
