// Stand-in for CameraX's androidx.camera.core.impl.DeferrableSurface (CameraX is not served): a
// surface provided later, with the size and format it was prescribed.
package androidx.camera.core.impl;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class DeferrableSurface {
    public final Size prescribedSize;
    public final int prescribedStreamFormat;

    public DeferrableSurface() {
        this(new Size(0, 0), 0);
    }

    public DeferrableSurface(Size prescribedSize, int prescribedStreamFormat) {
        this.prescribedSize = prescribedSize;
        this.prescribedStreamFormat = prescribedStreamFormat;
    }

    protected abstract ListenableFuture<Surface> provideSurface();
}
