/*
 * Runs a CameraX effect's ImageProcessor synchronously. process builds a future through
 * CallbackToFutureAdapter, whose callback submit posts deliverResult onto the effect's executor.
 * It then blocks on get until deliverResult completes the future with the processor's response or
 * exception. Any failure or interruption is rethrown as ImageCaptureException, using the
 * underlying cause when there is one.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraEffect;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

@RequiresApi(api = 21)
public class InternalImageProcessor {
    @NonNull
    public final Executor mExecutor;
    @NonNull
    public final ImageProcessor mImageProcessor;

    public InternalImageProcessor(@NonNull CameraEffect config) {
        // Construction fails unless the effect targets image capture (4).
        Preconditions.checkArgument(config.getTargets() == 4);
        this.mExecutor = config.getExecutor();
        ImageProcessor imageProcessor = config.getImageProcessor();
        // Fails during construction on an effect without an image processor, so deliverResult
        // never calls a null processor.
        Objects.requireNonNull(imageProcessor);
        this.mImageProcessor = imageProcessor;
    }

    @NonNull
    public ImageProcessor.Response process(@NonNull ImageProcessor.Request request) throws ImageCaptureException {
        try {
            // get blocks the calling thread until the task posted to the executor completes the
            // future.
            return (ImageProcessor.Response) CallbackToFutureAdapter.getFuture(completer -> submit(request, completer)).get();
        } catch (ExecutionException | InterruptedException e) {
            // An ExecutionException carries the processor's exception as its cause; when no cause
            // is present, the caught exception itself is wrapped.
            throw new ImageCaptureException(0, "Failed to invoke ImageProcessor.", e.getCause() != null ? e.getCause() : e);
        }
    }

    public final Object submit(final ImageProcessor.Request request, final CallbackToFutureAdapter.Completer completer) throws Exception {
        this.mExecutor.execute(() -> InternalImageProcessor.this.deliverResult(completer, request));
        // The returned string only labels the future in its toString output.
        return "InternalImageProcessor#process " + request.hashCode();
    }

    public final void deliverResult(CallbackToFutureAdapter.Completer completer, ImageProcessor.Request request) {
        try {
            // An exception from the processor completes the future exceptionally, so process sees
            // it as an ExecutionException.
            completer.set(this.mImageProcessor.process(request));
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
