package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX's SessionConfig (CameraX is not served): the session settings of one use
 * case; ValidatingBuilder gathers those of several use cases.
 */
public final class SessionConfig {

    public static final class ValidatingBuilder {
        final List<SessionConfig> configs = new ArrayList<>();

        public void add(SessionConfig sessionConfig) {
            configs.add(sessionConfig);
        }
    }
}
