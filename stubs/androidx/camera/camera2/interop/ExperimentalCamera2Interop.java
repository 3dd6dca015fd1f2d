// Stand-in for CameraX's androidx.camera.camera2.interop.ExperimentalCamera2Interop (CameraX is not
// served): the marker of the experimental Camera2 interop APIs.
package androidx.camera.camera2.interop;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lacks the RequiresOptIn marking of CameraX's annotation, so callers need no opt-in.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalCamera2Interop {
}
