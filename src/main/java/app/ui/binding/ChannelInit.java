/*
 * init only logs, under the tag channel, that the default channel was missing; it makes no channel
 * itself.
 */
package app.ui.binding;

/** First set-up of the app's notification channels: run once the default channel is found missing, before it is made. */
public class ChannelInit {
    public static void init() {
        LogUtil.info("channel", "default notification channel missing, creating the app's channels");
    }
}
