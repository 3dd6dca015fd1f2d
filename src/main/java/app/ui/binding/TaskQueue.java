/*
 * Accepts a list of tasks and returns a single ListenableFuture for the whole list, with separate
 * pause and resume controls. Each method carries the ThreadRestricted marker.
 */
package app.ui.binding;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public interface TaskQueue {
    @NonNull
    @ThreadRestricted
    ListenableFuture<Void> enqueue(@NonNull List<ComplexTask> task);
    @ThreadRestricted
    void pause();
    @ThreadRestricted
    void resume();
}
