/*
 * Turns a received push Intent and its platform id into a BaseMode.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

public interface PushMessageParser<T> {
    public BaseMode parse(Context context, int platformId, Intent intent);
}
