/*
 * Static helpers that each build an explicit or view Intent and start it from the given activity
 * or fragment. The open variants only delegate to their startActivity counterparts.
 */
package app.ui.binding;

import android.app.Activity;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** Opens a screen by its class; open and startActivity are one. */
public class ActivityNavigator {
    public static void startActivity(Activity activity, Class<? extends Activity> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    public static void open(Activity activity, Class<? extends Activity> screen) {
        startActivity(activity, screen);
    }

    public static void startActivity(Activity activity, Class<? extends Activity> screen, Bundle extras) {
        // The bundle's entries are added to the intent's extras, where the opened screen reads
        // them from its intent.
        activity.startActivity(new Intent(activity, screen).putExtras(extras));
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> screen, int requestCode) {
        // The result comes back to this activity's onActivityResult with the same requestCode,
        // which tells it which screen answered.
        activity.startActivityForResult(new Intent(activity, screen), requestCode);
    }

    public static void openForResult(Activity activity, Class<? extends Activity> screen, int requestCode) {
        startActivityForResult(activity, screen, requestCode);
    }

    public static void startFromFragment(Fragment fragment, Class<? extends Activity> screen) {
        // Started through the fragment, so a result-returning variant would reach the fragment
        // rather than its activity.
        fragment.startActivity(new Intent(fragment.getContext(), screen));
    }

    public static void openUrl(Activity activity, String url) {
        // ACTION_VIEW lets the system choose the app. When no app can handle the url,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
