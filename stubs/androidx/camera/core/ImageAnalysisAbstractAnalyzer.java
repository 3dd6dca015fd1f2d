// Stand-in for CameraX's ImageAnalysisAbstractAnalyzer (CameraX is not served), with the members
// ImageCloser calls and overrides: clearing the cache, acquiring an image from its source, taking a
// valid image, and analyzing one. No analyzer can be set on this stand-in, so, as CameraX does
// without one, the analysis fails.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.OperationCanceledException;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.impl.ImageReaderProxy;

public abstract class ImageAnalysisAbstractAnalyzer {
    public abstract void clearCache();

    public abstract ImageProxy acquireImage(ImageReaderProxy imageReader);

    public abstract void onValidImageAvailable(ImageProxy image);

    public ListenableFuture<Void> analyzeImage(ImageProxy image) {
        return CallbackToFutureAdapter.getFuture(completer ->
                completer.setException(new OperationCanceledException("No analyzer or executor currently set.")));
    }
}
