// Stand-in for CameraX's ImageAnalysisAbstractAnalyzer (CameraX is not served), under the names
// ImageCloser calls and overrides: clearing the cache, acquiring an image from its source, taking a
// valid image, and analyzing one. No analyzer can be set on this stand-in, so, as CameraX does
// without one, the analysis fails.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.OperationCanceledException;

import com.google.common.util.concurrent.ListenableFuture;

import app.ui.binding.ConfigSource;

public abstract class u16f1u16f1u16f7 {
    public abstract void ᛱᛱᛷ();

    public abstract u16f1u16f1u191e ᛱᛱᛴ(ConfigSource configSource);

    public abstract void ᛱᛲᛱ(u16f1u16f1u191e image);

    public ListenableFuture<Void> ᛱᛱᛵ(u16f1u16f1u191e image) {
        return CallbackToFutureAdapter.getFuture(completer ->
                completer.setException(new OperationCanceledException("No analyzer or executor currently set.")));
    }
}
