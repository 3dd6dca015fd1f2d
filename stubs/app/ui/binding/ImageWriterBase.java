// Stand-in for CameraX's ImageWriterCompat per-level helpers (Api23Impl, Api26Impl, Api29Impl; CameraX
// is not served), under the names ImageWriterCompat calls: each forwards to android.media.ImageWriter.
package app.ui.binding;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.RequiresApi;

@RequiresApi(23)
final class ImageWriterBase {
    static ImageWriter newInstance3(Surface surface, int maxImages) {
        return ImageWriter.newInstance(surface, maxImages);
    }

    static Image dequeueInputImage(ImageWriter writer) {
        return writer.dequeueInputImage();
    }

    static void queueInputImage(ImageWriter writer, Image image) {
        writer.queueInputImage(image);
    }

    static void close(ImageWriter writer) {
        writer.close();
    }
}

/** API 26 to 28 hide the format overload, so it is called by reflection. */
@RequiresApi(26)
final class ImageWriterApi26 {
    static ImageWriter newInstance2(Surface surface, int maxImages, int format) {
        try {
            return (ImageWriter) ImageWriter.class.getMethod("newInstance", Surface.class, int.class, int.class)
                    .invoke(null, surface, maxImages, format);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to invoke newInstance(Surface, int, int) via reflection.", e);
        }
    }
}

@RequiresApi(29)
final class ImageWriterApi29 {
    static ImageWriter newInstance2(Surface surface, int maxImages, int format) {
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
