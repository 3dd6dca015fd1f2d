/*
 * build returns a new ChatKitConfig with no settings on each call.
 */
package app.ui.binding;

/** The chat UI kit's settings, handed to ChatUIKit.setConfig when the IM services start. */
public class ChatKitConfig {
    public static ChatKitConfig build() {
        return new ChatKitConfig();
    }
}
