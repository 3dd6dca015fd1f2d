package app.ui.binding;

/** The conversation screen a handler is attached to, which sends what the handler makes. */
public interface ConversationController {
}
