/*
 * Shows a URL in a WebView that fills the screen. open packs the title and url into intent extras
 * and starts the activity; onCreate reads the same two keys back, so the extra names in both
 * places must stay in step.
 */
package com.ixlatro.base.kit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** A web page inside the app, titled with the title it is opened with. */
public class AppWebViewAct extends AppCompatActivity {
    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, AppWebViewAct.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A link tapped in a message: the same page as open. */
    public static void loadUrl(Context context, String title, String url) {
        open(context, title, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(getIntent().getStringExtra("url"));
    }
}
