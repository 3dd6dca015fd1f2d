package app.ui.binding;

/** The value an extra row of the contact list shows; its holder binds it. */
public class ItemBinder {
}
