// Stand-in for CameraX's androidx.camera.core.impl.Quirk (CameraX is not served): the marker
// interface for a device or camera quirk.
package androidx.camera.core.impl;

public interface Quirk {
}
