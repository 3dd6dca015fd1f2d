/*
 * Stores nothing itself. It reads the chosen language tag from preferences and applies a Locale to
 * the JVM default and to two Resources configurations. setLocale must run before views load their
 * strings, because strings already shown keep the old language. followLanguage takes the tag when
 * it is called and compares it on each event.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import app.ui.binding.AppSdk;
import app.ui.binding.PrefsUtil;

/**
 * The app's own language: the code kept under "app_language" (empty: none chosen, the system's),
 * set on the configuration of the given context and of the application.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static String getActiveLocaleName(Context context) {
        return PrefsUtil.getString("app_language", "");
    }

    public static void setLocale(Context context, String language) {
        // A tag such as "en-US" becomes a Locale for English in the United States.
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        // Both are updated because the activity's Resources and the application's can be separate
        // objects; strings read through the application context would otherwise stay in the old
        // language.
        update(context.getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void update(Resources resources, Locale locale) {
        // Works on a copy, so the live configuration is replaced only through updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The activity is made again in the language the language screen chooses later (it tells
     * AppSdk's eventLiveData), so the screens already open read in it too.
     */
    public static void followLanguage(FragmentActivity activity) {
        String language = getActiveLocaleName(activity);
        AppSdk.INSTANCE.eventLiveData.observe(activity, changed -> {
            // Only a changed tag triggers recreate, so events unrelated to language leave the
            // activity alone; the observer ends with the activity's lifecycle.
            if (!language.equals(getActiveLocaleName(activity))) activity.recreate();
        });
    }
}
