// Stand-in for CameraX's ImageProxy (CameraX is not served), for ImageCloser: an image an analyzer
// is handed, closed when it is done with.
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
