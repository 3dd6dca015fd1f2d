/*
 * Empty started service with static helpers to start and stop it by class. Its only behaviour is
 * to ask the system to recreate it after the process is killed, and it refuses binding.
 */
package com.ixviria.qxda.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app's process alive in the background while enabled, so the IM connection stays up;
 * the system restarts it if it is stopped.
 */
public class PersistentService extends Service {

    public static void start(Context context) {
        // Repeated starts reach the same single instance; one stop ends it whatever the number of
        // starts.
        context.startService(new Intent(context, PersistentService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, PersistentService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after killing it, possibly with a
        // null intent, which this code never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to it; it is only started.
        return null;
    }
}
