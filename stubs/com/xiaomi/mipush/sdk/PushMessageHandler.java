package com.xiaomi.mipush.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Xiaomi MiPush SDK's PushMessageHandler (no registry serves the SDK): the service
 * that push broadcasts are handed to; a(context, intent) starts it with the intent.
 */
public class PushMessageHandler extends Service {

    public static void a(Context context, Intent intent) {
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
