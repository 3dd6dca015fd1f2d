package app.ui.binding;

/** The button of a MessageDialog that was tapped. */
public enum ButtonAction {
    CONFIRM, CANCEL
}
