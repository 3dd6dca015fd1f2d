package androidx.camera.core.impl;

/**
 * Stand-in for CameraX's UseCaseConfig (CameraX is not served): the configuration of a use case
 * whose target type is T.
 */
public interface UseCaseConfig<T> {
}
