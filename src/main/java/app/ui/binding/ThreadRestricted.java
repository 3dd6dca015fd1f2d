package app.ui.binding;

/**
 * Marks a method that must be called on the thread its object is confined to.
 */
public @interface ThreadRestricted {
}
