/*
 * A Dialog that applies the layout a subclass names through getLayoutId, after the platform's
 * onCreate has run; the default 0 means no layout.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * The app's plain dialogs: onCreate sets the layout getLayoutId names, or the subclass sets its
 * own content when it names none.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) setContentView(getLayoutId());
    }

    public void setGravity(int gravity) {
        // The window exists from construction, so gravity can be set before show.
        getWindow().setGravity(gravity);
    }
}
