package app.ui.binding;

/** The value a header row of the contact list shows; its holder binds it. */
public class SectionBinder {
}
