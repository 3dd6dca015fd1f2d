// Stand-in for CameraX's ImageReaderProxy (CameraX is not served), under the names ImageCloser
// calls: the source an analyzer acquires its next image from.
package app.ui.binding;

import androidx.camera.core.u16f1u16f1u191e;

public interface ConfigSource {
    u16f1u16f1u191e getConfig();
}
