package app.ui.binding;

/**
 * A session state that a {@link CameraStateCallback} is told of; it declares no members.
 */
public interface SessionState {
}
