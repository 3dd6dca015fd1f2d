/*
 * Broadcast receiver that, for any broadcast it receives, only logs an error-level message under
 * the wfc tag.
 */
package com.valrenex.chatim.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class RecoverReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("wfc", "main process crashed, to restart");
    }
}
