package app.ui.binding;

/** Where a chat comes from. */
public interface ChatSource {
}
