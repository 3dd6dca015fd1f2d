/*
 * provideSurface hands back an already completed future holding the stored surface, so callers
 * never wait for it to be produced.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import android.util.Size;
import android.view.Surface;

/**
 * Output backed by an already created {@link Surface}.
 */
@RequiresApi(21)
public final class SurfaceRequest extends DeferrableSurface {

    public final Surface surface;

    public SurfaceRequest(@NonNull Surface surface, @NonNull Size size, int format) {
        super(size, format);
        this.surface = surface;
    }

    /**
     * A {@link ListenableFuture} of {@link Surface}.
     */
    @NonNull
    @Override
    public ListenableFuture<Surface> provideSurface() {
        return Futures.immediateFuture(surface);
    }

    /**
     * This constructor passes no size or format, relying on the superclass's no-argument
     * constructor.
     */
    public SurfaceRequest(@NonNull Surface surface) {
        this.surface = surface;
    }
}
