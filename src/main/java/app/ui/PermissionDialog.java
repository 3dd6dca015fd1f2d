/*
 * Wraps AlertDialog.Builder. Title, message and cancelability go straight to the wrapped builder,
 * while the positive button's text and listener are held until show. Every setter returns the
 * builder for chaining.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** The dialog shown when a permission is denied: a title, a message and one button. */
public class PermissionDialog {

    public static class Builder {
        private final AlertDialog.Builder builder;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public AlertDialog show() {
            // Setting the button here lets text and listener be given in any order. With no text,
            // AlertDialog shows no positive button.
            builder.setPositiveButton(positiveText, positiveListener);
            // Creates and shows the dialog in one step and returns it, so the caller can dismiss
            // it later.
            return builder.show();
        }
    }
}
