// Stand-in for CameraX's ImageReaderProxy (CameraX is not served), with the one member ImageCloser
// calls: the source an analyzer acquires its next image from.
package androidx.camera.core.impl;

import androidx.camera.core.ImageProxy;

public interface ImageReaderProxy {
    ImageProxy acquireNextImage();
}
