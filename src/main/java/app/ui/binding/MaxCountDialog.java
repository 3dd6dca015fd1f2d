/*
 * Builds a message-only alert whose text formats maxCount into a string resource, with a single OK
 * button that dismisses it; callers only need to call show.
 */
package app.ui.binding;

import android.app.AlertDialog;
import android.content.Context;

import com.ixlatro.base.kit.R;

/** Tells that a picker takes at most maxCount users. */
public class MaxCountDialog extends AlertDialog {
    public MaxCountDialog(Context context, int maxCount) {
        super(context);
        setMessage(context.getString(R.string.max_pick_count_format, maxCount));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
