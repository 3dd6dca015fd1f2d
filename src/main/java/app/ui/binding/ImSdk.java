/*
 * Holds the one IM client instance; callers reach it through
 * ImSdk.Companion.getInstance().getClient().
 */
package app.ui.binding;

import com.valrenex.chatim.server.ImServer;

/**
 * The IM client the chat screens talk through, set once the app's services start.
 */
public class ImSdk {
    /**
     * A static Companion exposes the instance, matching Companion-style access from Kotlin
     * callers.
     */
    public static final Companion Companion = new Companion();
    private static final ImSdk instance = new ImSdk();
    /**
     * Null until init runs, so getClient returns null before the app's services start; a later
     * init replaces the client.
     */
    private ImServer client;

    public void init(ImServer client) {
        this.client = client;
    }

    public ImServer getClient() {
        return client;
    }

    public static final class Companion {
        public ImSdk getInstance() {
            return instance;
        }
    }
}
