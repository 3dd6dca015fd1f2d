// Stand-in for CameraX's ImageProxy (CameraX is not served), under the name ImageCloser calls it
// by: an image an analyzer is handed, closed when it is done with.
package androidx.camera.core;

public interface u16f1u16f1u191e extends AutoCloseable {
    @Override
    void close();
}
