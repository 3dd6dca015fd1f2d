/*
 * Integer constants for front and back cameras, plus a source-level marker annotation restricted
 * to the library group.
 */
package app.ui.binding;

import androidx.annotation.RequiresApi;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants for different Camera types
 */
@RequiresApi(21)
public class CameraTypes {

    /** Front Camera */
    public static final int FRONT = 0;

    /** Back Camera */
    public static final int BACK = 1;

    /**
     * Source retention means the compiler discards this marker, so it cannot be seen at runtime.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    public @interface LibraryGroupMarker {}

}
