package app.ui.binding;

/**
 * Something that owns content; it declares no members.
 */
public interface ContentOwner {
}
