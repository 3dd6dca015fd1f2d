/*
 * Builds an explicit Intent for the given activity class, or an ACTION_VIEW intent for a URL, and
 * starts it from the caller's context. The methods taking a plain Context add
 * FLAG_ACTIVITY_NEW_TASK, which Android needs when something other than an activity starts an
 * activity.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the app's screens and web addresses; from a context that is no activity, in a new task.
 */
public class PageRouter {

    public static void start(Activity activity, Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startClearTop(Activity activity, Class<? extends Activity> cls) {
        // If an instance of cls is already in the back stack, the activities above it are finished
        // and that instance comes to the front instead of a new one stacking on top.
        activity.startActivity(new Intent(activity, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static void startWithExtras(Activity activity, Class<? extends Activity> cls, Bundle extras) {
        activity.startActivity(new Intent(activity, cls).putExtras(extras));
    }

    public static void startNewTask(Context context, Class<? extends Activity> cls) {
        // An empty Bundle adds no extras, so this shares the one new-task path with
        // startNewTaskWithExtras.
        startNewTaskWithExtras(context, cls, new Bundle());
    }

    public static void startFromApp(Context context, Class<? extends Activity> cls) {
        startNewTask(context, cls);
    }

    public static void startNewTaskWithExtras(Context context, Class<? extends Activity> cls, Bundle extras) {
        context.startActivity(new Intent(context, cls).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startNewTaskClearTop(Context context, Class<? extends Activity> cls) {
        // CLEAR_TASK only works together with NEW_TASK; it empties the task the activity starts
        // in, so the target becomes its only activity and Back leaves it.
        context.startActivity(new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void openUrl(Context context, String url) {
        // A url that StringUtil.isEmpty accepts starts nothing.
        if (StringUtil.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // An activity context keeps the viewer in the caller's task; any other context needs its
        // own task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when no installed app can view the URI.
        context.startActivity(intent);
    }
}
