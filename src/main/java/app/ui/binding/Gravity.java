/*
 * Maps three horizontal content positions onto android.view.Gravity constants.
 */
package app.ui.binding;

/** Where a row's content sits: start, center or end, as an android.view.Gravity value. */
public enum Gravity {
    START, CENTER, END;

    public int getValue() {
        switch (this) {
            case CENTER:
                // CENTER centres only horizontally and leaves vertical placement to the layout.
                return android.view.Gravity.CENTER_HORIZONTAL;
            case END:
                return android.view.Gravity.END;
            default:
                return android.view.Gravity.START;
        }
    }
}
