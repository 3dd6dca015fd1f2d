package app.ui.binding;

/**
 * A content owner that can expose a single item; getContent may return null.
 */
public interface ContentSource extends ContentOwner {
    @NullableResult
    ContentItem getContent();
}
