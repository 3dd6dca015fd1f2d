/*
 * install is a single static method that does nothing, whatever Context is passed.
 */
package app.ui.binding;

import android.content.Context;

/**
 * Installs the app's secondary dex files. From API 21 (the app's minimum) the runtime loads them
 * itself, so there is nothing left to do.
 */
public class ContextInstaller {
    public static void install(Context context) {
    }
}
