package app.ui.binding;

import android.app.Dialog;
import android.content.Context;

/** The app's plain dialogs; each sets its own content in onCreate. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
