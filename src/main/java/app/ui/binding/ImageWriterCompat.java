/*
 * Routes ImageWriter calls through helper classes for each Android version, behind one static API.
 * Creation with an explicit format uses ImageWriterApi29 on API 29 and up and ImageWriterApi26 on
 * API 26 to 28, and throws a RuntimeException below 26. Every other method forwards directly to
 * ImageWriterBase.
 */
package app.ui.binding;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.media.Image;
import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

/**
 * Compatibility wrapper for accessing methods in {@link ImageWriter} introduced in API level 23
 * (M) and higher.
 */
@RequiresApi(23)
public final class ImageWriterCompat {
    /**
     * @see ImageWriter#newInstance(Surface, int)
     */
    @NonNull
    public static ImageWriter newInstance3(@NonNull Surface surface, @IntRange(from = 1L) int maxImages) {
        return ImageWriterBase.newInstance3(surface, maxImages);
    }

    /**
     * @see ImageWriter#newInstance(Surface, int, int)
     */
    @NonNull
    public static ImageWriter newInstance2(@NonNull Surface surface, @IntRange(from = 1L) int maxImages,
                                           int format) {
        // The 29 check must come first, since any device that passes it also passes the 26 check.
        // Example: on API 24 the message reads "Unable to call newInstance(Surface, int, int) on
        // API 24. Version 26 or higher required."
        if (Build.VERSION.SDK_INT >= 29) {
            return ImageWriterApi29.newInstance2(surface, maxImages, format);
        } else if (Build.VERSION.SDK_INT >= 26) {
            return ImageWriterApi26.newInstance2(surface, maxImages, format);
        } else {
            throw new RuntimeException("Unable to call newInstance(Surface, int, int) on API "
                    + Build.VERSION.SDK_INT + ". Version 26 or higher required.");
        }
    }

    /**
     * @see ImageWriter#dequeueInputImage()
     */
    @NonNull
    public static Image dequeueInputImage(@NonNull ImageWriter writer) {
        return ImageWriterBase.dequeueInputImage(writer);
    }

    /**
     * @see ImageWriter#queueInputImage(Image)
     */
    public static void queueInputImage(@NonNull ImageWriter writer, @NonNull Image image) {
        ImageWriterBase.queueInputImage(writer, image);
    }

    /**
     * @see ImageWriter#close()
     */
    public static void close(@NonNull ImageWriter writer) {
        ImageWriterBase.close(writer);
    }
}
