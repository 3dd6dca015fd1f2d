// Stand-in for CameraX's androidx.camera.core.impl.utils.futures.Futures (CameraX is not served):
// an already completed future.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class Futures {
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(value));
    }
}
