package app.ui.binding;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A message with a confirm and a cancel button, put together by its Builder. */
public class MessageDialog {
    public interface OnClickListener {
        void onClick(MessageDialog dialog, ButtonAction action);
    }

    private final AlertDialog dialog;

    private MessageDialog(Builder b) {
        AlertDialog.Builder ab = new AlertDialog.Builder(b.context).setTitle(b.title).setMessage(b.content).setCancelable(b.cancelable);
        ab.setPositiveButton(b.confirmText, (d, w) -> {
            if (b.confirmListener != null) b.confirmListener.onClick(this, ButtonAction.CONFIRM);
        });
        if (b.cancelText != null) ab.setNegativeButton(b.cancelText, null);
        dialog = ab.create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, confirmText, cancelText;
        private boolean cancelable = true;
        private OnClickListener confirmListener;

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

        public MessageDialog build() {
            return new MessageDialog(this);
        }
    }
}
