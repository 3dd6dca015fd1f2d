package app.ui.binding;

import android.content.Context;

import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a confirm and a cancel button, put together by its Builder; with a loading
 * indicator it shows a progress bar under the message.
 */
public class MessageDialog {
    public interface OnClickListener {
        void onClick(MessageDialog dialog, DialogAction action);
    }

    private final AlertDialog dialog;

    private MessageDialog(Builder b) {
        AlertDialog.Builder ab = new AlertDialog.Builder(b.context).setTitle(b.title).setMessage(b.content).setCancelable(b.cancelable);
        ab.setPositiveButton(b.confirmText, (d, w) -> {
            if (b.confirmListener != null) b.confirmListener.onClick(this, DialogAction.POSITIVE);
        });
        if (b.cancelText != null) ab.setNegativeButton(b.cancelText, (d, w) -> {
            if (b.cancelListener != null) b.cancelListener.onClick(this, DialogAction.NEGATIVE);
        });
        if (b.loading) {
            ProgressBar bar = b.indeterminate ? new ProgressBar(b.context)
                    : new ProgressBar(b.context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(b.indeterminate);
            bar.setMax(b.max);
            ab.setView(bar);
        }
        dialog = ab.create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, confirmText, cancelText;
        private boolean cancelable = true, loading, indeterminate;
        private int max;
        private OnClickListener confirmListener, cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            return setContent(message);
        }

        public Builder setLoadingIndicator(boolean indeterminate, int max) {
            this.loading = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmListener(OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            return setConfirmText(text);
        }

        public Builder setNegativeText(CharSequence text) {
            return setCancelText(text);
        }

        public Builder setPositiveListener(OnClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setNegativeListener(OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        // The same builder in material-dialogs' shape (ReceiveFileActivity).
        public Builder title(CharSequence title) {
            return setTitle(title);
        }

        public Builder content(CharSequence content) {
            return setContent(content);
        }

        public Builder contentRes(int contentRes) {
            return setContent(context.getString(contentRes));
        }

        public Builder positiveText(CharSequence text) {
            return setConfirmText(text);
        }

        public Builder positiveTextRes(int textRes) {
            return setConfirmText(context.getString(textRes));
        }

        public Builder onPositive(OnClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public MessageDialog build() {
            return new MessageDialog(this);
        }

        public MessageDialog create() {
            return build();
        }

        public MessageDialog show() {
            MessageDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
