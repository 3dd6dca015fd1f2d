package app.ui.binding;

/**
 * What a capture request carries to {@link CaptureGate}'s checker; it declares no members.
 */
public interface CaptureInfo {
}
