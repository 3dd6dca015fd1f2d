package app.ui.binding;

/** The base of the dialogs' defaults holders; it holds nothing itself. */
public class BaseDefaults {
}
