/*
 * Reads PushService's static channel on every call, so it always reflects the latest pick.
 */
package app.ui.binding;

import com.valrenex.chatim.push.PushService;

/** Push is on when a vendor push channel was picked for this device. */
public class PushConfig {
    public static boolean isEnabled() {
        return PushService.channel != PushService.PushChannel.Unknown;
    }
}
