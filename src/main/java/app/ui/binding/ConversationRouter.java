/*
 * One call carries both codes, so the started screen's request code stays paired with the
 * handler's own.
 */
package app.ui.binding;

import android.content.Intent;

/** Starts a screen for a conversation handler and hands the result back to the handler by its own request code. */
public interface ConversationRouter {
    void startActivityForResult(Intent intent, int requestCode, int handlerRequestCode);
}
