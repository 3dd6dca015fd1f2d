package app.ui.binding;

/** The further values a chat's settings source can carry. */
public interface ChatSourceExtras {
}
