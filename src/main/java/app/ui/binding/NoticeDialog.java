package app.ui.binding;

import android.content.Context;

/** A notice: the confirm dialog with its title, text and buttons. */
public class NoticeDialog extends ConfirmDialog {
    public NoticeDialog(Context context, String title, String content, String confirmStr, String cancelStr) {
        super(context, title, content, confirmStr, cancelStr);
    }
}
