/*
 * The constructor builds the whole view in code: a vertical layout holding the title, the message
 * and two buttons. Each button passes the dialog itself to its callback. Callers set the texts
 * afterwards through the setters, and getMessageView gives direct access to the message view for
 * anything the setters don't cover.
 */
package app.ui.binding;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The user agreement and privacy dialog: a title, the agreement text and the agree and disagree
 * buttons. It closes only through its buttons.
 */
public class PrivacyDialog extends AppCompatDialog {
    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public PrivacyDialog(Context context, Function1<PrivacyDialog, Unit> onAgree, Function1<PrivacyDialog, Unit> onDisagree) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This is 16 dp converted to pixels; at density 2.75 it gives (int) 44.0, so 44 px of
        // padding on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        messageView = new TextView(context);
        positiveButton = new Button(context);
        negativeButton = new Button(context);
        // The buttons don't dismiss the dialog themselves. Each callback receives the dialog so it
        // can call dismiss when it chooses.
        positiveButton.setOnClickListener(v -> onAgree.invoke(this));
        negativeButton.setOnClickListener(v -> onDisagree.invoke(this));
        // The order in which views are added sets their top-to-bottom order: title, message,
        // agree, disagree.
        layout.addView(titleView);
        layout.addView(messageView);
        layout.addView(positiveButton);
        layout.addView(negativeButton);
        setContentView(layout);
    }

    public void setMessage(String title) {
        titleView.setText(title);
    }

    public TextView getMessageView() {
        return messageView;
    }

    public void setPositiveButton(String text) {
        positiveButton.setText(text);
    }

    public void setNegativeButton(String text) {
        negativeButton.setText(text);
    }
}
