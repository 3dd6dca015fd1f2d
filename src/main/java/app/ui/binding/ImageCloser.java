package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

/**
 * Closes the image once its processing has failed.
 */
@RequiresApi(21)
public final class ImageCloser extends androidx.camera.core.u16f1u16f1u16f7 {

    @Override
    public void ᛱᛱᛷ() {
        // Intentionally empty.
    }

    @Nullable
    @Override
    public androidx.camera.core.u16f1u16f1u191e ᛱᛱᛴ(@NonNull ConfigSource configSource) {
        // The result comes from configSource unchanged and may be null.
        return configSource.getConfig();
    }

    @Override
    public void ᛱᛲᛱ(@NonNull androidx.camera.core.u16f1u16f1u191e image) {
        // Only the failure path closes the image. On success it stays open and is left to other
        // code.
        Futures.addCallback(ᛱᛱᛵ(image), new FutureCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                image.close();
            }
        }, DirectExecutor.getInstance());
    }
}
