package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX's SessionConfig (CameraX is not served): the session settings of one use
 * case; Builder gathers the implementation options of one, ValidatingBuilder the configs of several
 * use cases.
 */
public final class SessionConfig {

    public static final class Builder {
        final List<Config> implementationOptions = new ArrayList<>();

        public Builder addImplementationOptions(Config config) {
            implementationOptions.add(config);
            return this;
        }
    }

    public static final class ValidatingBuilder {
        final List<SessionConfig> configs = new ArrayList<>();

        /**
         * Only collects the config; CameraX's ValidatingBuilder merges it and records a conflict
         * as invalid.
         */
        public void add(SessionConfig sessionConfig) {
            configs.add(sessionConfig);
        }
    }
}
