package app.ui.binding;

/** What a chat's settings are read from. */
public interface ChatSourceBase {
}
