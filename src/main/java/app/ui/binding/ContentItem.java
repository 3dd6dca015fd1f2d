package app.ui.binding;

/**
 * One item of content; it declares no members.
 */
public interface ContentItem {
}
