package app.ui.binding;

/**
 * A row of BaseRvAdapter2's list, as item click listeners are handed it.
 */
public interface ItemRecord extends Item {
}
