package app.ui.binding;

/** One entry of a chat's settings. */
public interface ChatItem {
}
