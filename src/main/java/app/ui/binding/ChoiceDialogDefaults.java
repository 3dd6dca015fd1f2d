/*
 * Empty final subclass that adds nothing to BaseDefaults.
 */
package app.ui.binding;

public final class ChoiceDialogDefaults extends BaseDefaults {
}
