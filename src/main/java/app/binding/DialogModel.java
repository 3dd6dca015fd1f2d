package app.binding;

/**
 * A dialog a view model asks its page to show, posted through its dialogEvent.
 */
public class DialogModel {
}
