// Stand-in for CameraX's androidx.camera.core.impl.Config (CameraX is not served): the option key
// and priority types a configuration is read and written with.
package androidx.camera.core.impl;

public interface Config {
    interface Option<T> {
    }

    enum OptionPriority {
        ALWAYS_OVERRIDE, HIGH_PRIORITY_REQUIRED, REQUIRED, OPTIONAL
    }
}
