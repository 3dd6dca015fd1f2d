package app.ui.binding;

/**
 * What a {@link ScrollState} is anchored to; it declares no members.
 */
public interface ScrollAnchor {
}
