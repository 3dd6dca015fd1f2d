/*
 * Starts the app as a device would, and also serves AppStartFlowTest. startServer brings up
 * AppServerStub on the port named by the app's common server setting and seeds it with config, one
 * company and one account. launch starts the manifest's launcher intent, and follow keeps running
 * the main looper and starting each activity the app asks for until none is asked for. The server
 * has to be running before launch and stopped afterwards.
 */
package com.ixviria.qxda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.server.AppServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a device would, outside the normal test run (mvn -B test -Pstart): the
 * stand-in server on the address the app's settings name, the Application from the manifest, then
 * the manifest's launcher activity and every activity it goes on to, with the main looper running,
 * and prints the screen the app lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * The stand-in on the port of the app's common server setting, with one company, one account
     * and the agreement texts.
     */
    public static AppServerStub startServer(Application app) throws Exception {
        // Uri.getPort gives -1 when the URL names no port, so the setting must name one for the
        // server to listen where the app connects.
        AppServerStub server = new AppServerStub(Uri.parse(app.getString(R.string.app_common_server)).getPort()).start();
        server.setConfig("agreement_chuanshu", server.baseUrl() + "/agreement");
        server.setConfig("privacy_chuanshu", server.baseUrl() + "/privacy");
        server.setConfig("personal_info_collected", server.baseUrl() + "/personal-info");
        server.setConfig("third_party_sharing", server.baseUrl() + "/third-party");
        server.setConfig("android_new_version", "{\"versionCode\":1,\"versionName\":\"1.0\",\"url\":\"" + server.baseUrl() + "/app.apk\"}");
        server.addCompany("8001", "Demo Company", "D-8001");
        server.addAccount("8001", "+86 13800000000", "123456", "u8001", "token-u8001");
        return server;
    }

    /**
     * Lets the main looper and the app's background work run for the given time, then starts
     * whatever activity the current one asked for, until none is asked for.
     */
    public static Activity follow(Activity activity, long millis) throws InterruptedException {
        while (true) {
            // Each step sleeps 20 ms in real time for background threads and moves the looper 50
            // ms ahead: 3000 ms gives 60 steps, 1.2 s of real time and 3 s of looper time.
            for (long t = 0; t < millis; t += 50) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // Reading the next started intent also takes it off the application's record, so each
            // request is started exactly once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) return activity;
            // The new activity is followed for the same time again; the one before it is left as
            // it is.
            activity = start(next);
        }
    }

    public static Activity start(Intent intent) {
        try {
            // Only explicit intents work here, since a missing component makes getComponent()
            // return null.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Each hop from one activity to the next gets 3000 ms of looper time.
        return follow(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), 3000);
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when the view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth first, so a parent's text comes before its children's, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        AppServerStub server = startServer(RuntimeEnvironment.getApplication());
        try {
            Activity activity = launch();
            System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
            System.out.println("Activity:    " + activity.getClass().getName());
            System.out.println("Title:       " + activity.getTitle());
            for (String text : visibleTexts(activity.getWindow().getDecorView())) System.out.println("  " + text);
        } finally {
            server.stop();
        }
    }
}
