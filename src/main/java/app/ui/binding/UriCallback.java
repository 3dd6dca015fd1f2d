/*
 * Listener with three Uri callbacks, for selection, capture and cancellation.
 */
package app.ui.binding;

import android.net.Uri;

public interface UriCallback {
    void onUriSelected(Uri uri);

    void onUriCaptured(Uri uri);

    void onUriCancelled(Uri uri);
}
