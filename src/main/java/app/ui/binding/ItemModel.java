package app.ui.binding;

/** A row of a model list. */
public abstract class ItemModel {
}
