/*
 * The builder puts titles and texts straight into a ChoiceDialog.ChoiceParams and keeps the button
 * callbacks and cancel listener in its own fields. The private constructor wraps those callbacks
 * as ChoiceParams listeners, creates the ChoiceDialog, and then attaches the cancel listener to
 * its base dialog. Each callback receives this CommonDialog rather than the underlying dialog.
 * build can be called more than once, and each call makes a new dialog from the same params.
 */
package app.ui.binding;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A title, a message and a positive and a negative button, put together by its builder; it shows
 * as a ChoiceDialog and reports the tapped button to that button's callback.
 */
public class CommonDialog {
    public interface ButtonCallback {
        void onClick(CommonDialog dialog, DialogAction which);
    }

    private final ChoiceDialog dialog;

    private CommonDialog(CommonDialogBuilder b) {
        // The lambda reads b.positiveCallback when the button is tapped, so a null callback makes
        // the tap do nothing beyond what ChoiceDialog does itself.
        b.params.setPositiveListener((d, action) -> {
            if (b.positiveCallback != null) b.positiveCallback.onClick(this, action);
        });
        // The negative button is wired through the params' setCancelListener; a cancel by back key
        // or outside touch goes to cancelListener instead.
        b.params.setCancelListener((d, action) -> {
            if (b.negativeCallback != null) b.negativeCallback.onClick(this, action);
        });
        // Both listeners are set on params before create builds the dialog from them.
        dialog = b.params.create();
        // A null cancelListener leaves the base dialog with no cancel listener.
        dialog.getBaseDialog().setOnCancelListener(b.cancelListener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class CommonDialogBuilder {
        private final ChoiceDialog.ChoiceParams params;
        private ButtonCallback positiveCallback, negativeCallback;
        private DialogInterface.OnCancelListener cancelListener;

        public CommonDialogBuilder(Context context) {
            params = new ChoiceDialog.ChoiceParams(context);
        }

        public CommonDialogBuilder title(CharSequence title) {
            params.setTitle(title);
            return this;
        }

        public CommonDialogBuilder content(CharSequence content) {
            params.setMessage(content);
            return this;
        }

        public CommonDialogBuilder positiveText(CharSequence text) {
            params.setPositiveText(text);
            return this;
        }

        public CommonDialogBuilder negativeText(CharSequence text) {
            params.setNegativeText(text);
            return this;
        }

        public CommonDialogBuilder positiveClick(ButtonCallback callback) {
            positiveCallback = callback;
            return this;
        }

        /**
         * This is an alias that writes the same field as positiveClick, so whichever is called
         * last wins.
         */
        public CommonDialogBuilder onPositive(ButtonCallback callback) {
            return positiveClick(callback);
        }

        public CommonDialogBuilder negativeClick(ButtonCallback callback) {
            negativeCallback = callback;
            return this;
        }

        public CommonDialogBuilder cancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public CommonDialogBuilder cancelable(boolean cancelable) {
            params.setCancelable(cancelable);
            return this;
        }

        public CommonDialog build() {
            return new CommonDialog(this);
        }

        /**
         * Each call builds and shows a new dialog, so calling it twice shows two dialogs.
         */
        public CommonDialog show() {
            CommonDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
