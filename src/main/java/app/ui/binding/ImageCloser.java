/*
 * Image analyzer that takes frames from the reader in queue order and passes each to analyzeImage.
 * A callback on the returned future closes the frame only when the future fails, so on success
 * this class leaves the frame open. clearCache keeps no state and does nothing.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.ImageReaderProxy;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

/**
 * Closes the image once its processing has failed.
 */
@RequiresApi(21)
public final class ImageCloser extends androidx.camera.core.ImageAnalysisAbstractAnalyzer {

    @Override
    public void clearCache() {
        // Intentionally empty.
    }

    /**
     * acquireNextImage takes the oldest queued frame instead of skipping to the newest.
     */
    @Nullable
    @Override
    public androidx.camera.core.ImageProxy acquireImage(@NonNull ImageReaderProxy imageReader) {
        // The result comes from imageReader unchanged and may be null.
        return imageReader.acquireNextImage();
    }

    @Override
    public void onValidImageAvailable(@NonNull androidx.camera.core.ImageProxy image) {
        Futures.addCallback(analyzeImage(image), new FutureCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                // Only the failure path closes the frame; the empty onSuccess leaves it open.
                image.close();
            }
        }, DirectExecutor.getInstance());
    }
}
