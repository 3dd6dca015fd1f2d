// Stand-in for CameraX's androidx.camera.core.internal.utils.SizeUtil (CameraX is not served): a
// size's area and the VGA resolution that AspectRatioUtil compares against.
package androidx.camera.core.internal.utils;

import android.util.Size;

public final class SizeUtil {
    public static final Size RESOLUTION_VGA = new Size(640, 480);

    private SizeUtil() {
    }

    public static int getArea(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
