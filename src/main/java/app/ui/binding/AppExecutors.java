/*
 * Lazily created holder of three executors for disk work, network work and main-thread callbacks.
 * The disk and network executors each run one task at a time, in submission order. The main-thread
 * executor posts each Runnable to the main Looper's queue, so it runs later on the UI thread
 * rather than inline.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 *
 * 用于维护各种异步任务的线程池
 */
public class AppExecutors {

    private static AppExecutors instance;

    private static final Object LOCK = new Object();

    private final Executor    diskIo;
    private final Executor    networkIo;
    private final Executor    mainThread;

    private AppExecutors(Executor diskIo, Executor networkIo, Executor mainThread) {
        this.diskIo = diskIo;
        this.networkIo = networkIo;
        this.mainThread = mainThread;
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new AppExecutors(
                        Executors.newSingleThreadExecutor(),
                        Executors.newFixedThreadPool(1),
                        new MainThreadExecutor());
            }
        }
        return instance;
    }

    public Executor getDiskIo() {
        return diskIo;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    public Executor getNetworkIo() {
        return networkIo;
    }

    /**
     * handler.post only queues the command, so execute returns before the command runs, even when
     * called from the main thread.
     */
    private static class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }

}
