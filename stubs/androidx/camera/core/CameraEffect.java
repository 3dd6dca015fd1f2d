// Stand-in for CameraX's androidx.camera.core.CameraEffect (CameraX is not served): the use-case
// targets, executor and image processor an effect is made with.
package androidx.camera.core;

import java.util.concurrent.Executor;

public class CameraEffect {
    private final int targets;
    private final Executor executor;
    private final ImageProcessor imageProcessor;

    protected CameraEffect(int targets, Executor executor, ImageProcessor imageProcessor) {
        this.targets = targets;
        this.executor = executor;
        this.imageProcessor = imageProcessor;
    }

    public int getTargets() {
        return targets;
    }

    public Executor getExecutor() {
        return executor;
    }

    public ImageProcessor getImageProcessor() {
        return imageProcessor;
    }
}
