package app.ui.binding;

/** The options set for a chat. */
public interface ChatOptions {
}
