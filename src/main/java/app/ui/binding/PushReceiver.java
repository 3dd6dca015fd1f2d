/*
 * Receives broadcasts and hands each one to the push SDK's PushMessageHandler, rebuilt as an
 * intent that carries the broadcast's extras and action.
 */
package app.ui.binding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.PushMessageHandler;

/**
 * 小米推送接收器
 */
public class PushReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // 转发到 PushMessageHandler 处理
    Intent serviceIntent = new Intent(context, PushMessageHandler.class);
    serviceIntent.putExtras(intent);
    serviceIntent.setAction(intent.getAction());
    PushMessageHandler.a(context, serviceIntent);
  }
}
