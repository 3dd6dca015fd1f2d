/*
 * Runs RxJava work on a ScheduledExecutorService held in an AtomicReference, which the constructor
 * creates from the given thread factory. Direct tasks use whichever executor is current, while
 * each worker keeps the one current when createWorker was called. shutdown swaps in the
 * already-stopped SHUTDOWN executor. Later submissions then raise RejectedExecutionException,
 * which goes to RxJavaPlugins.onError and is answered with EmptyDisposable. start puts a fresh
 * executor in place of that sentinel.
 */
package app.ui.binding;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
    /**
     * System property read once in the static block to choose the worker thread priority.
     */
    public static final String KEY_SINGLE_PRIORITY = "rx2.single-priority";

    public static final RxThreadFactory SINGLE_THREAD_FACTORY;

    public static final String THREAD_NAME_PREFIX = "RxSingleScheduler";

    public static final ScheduledExecutorService SHUTDOWN;

    public final ThreadFactory threadFactory;

    public final AtomicReference<ScheduledExecutorService> executor;

    @NonNull
    @Override
    public Worker createWorker() {
        return new SingleWorker(executor.get());
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return SchedulerPoolFactory.create(threadFactory);
    }

    /**
     * Constructs a SingleScheduler with a default thread factory.
     */
    public SingleScheduler() {
        this(SINGLE_THREAD_FACTORY);
    }

    /**
     * Constructs a SingleScheduler with the given ThreadFactory.
     * @param threadFactory the thread factory to use
     */
    public SingleScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        this.executor = new AtomicReference<>();
        executor.lazySet(createExecutor(threadFactory));
    }

    @NonNull
    @Override
    public Disposable scheduleDirect(@NonNull Runnable run, long delay, TimeUnit unit) {
        ScheduledDirectTask sr = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));
        try {
            Future<?> f;
            // A delay of zero or less submits the task at once. The future is attached to the task
            // so that disposing it cancels a run that has not happened yet.
            if (delay <= 0L) {
                f = executor.get().submit(sr);
            } else {
                f = executor.get().schedule(sr, delay, unit);
            }
            sr.setFuture(f);
            return sr;
        } catch (RejectedExecutionException e) {
            RxJavaPlugins.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @NonNull
    @Override
    public Disposable schedulePeriodicallyDirect(@NonNull Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        // scheduleAtFixedRate throws IllegalArgumentException for a period of zero or less, so
        // such periods go through ScheduledTask, which is given the executor and the first future.
        // A period of, say, 100 ms takes the fixed-rate path below.
        if (period <= 0L) {
            ScheduledExecutorService exec = executor.get();
            ScheduledTask periodicWrapper = new ScheduledTask(decoratedRun, exec);

            Future<?> f;
            try {
                if (initialDelay <= 0L) {
                    f = exec.submit(periodicWrapper);
                } else {
                    f = exec.schedule(periodicWrapper, initialDelay, unit);
                }
                periodicWrapper.setUpstream(f);
                return periodicWrapper;
            } catch (RejectedExecutionException e) {
                RxJavaPlugins.onError(e);
                return EmptyDisposable.INSTANCE;
            }
        }

        ScheduledDirectPeriodicTask periodicTask = new ScheduledDirectPeriodicTask(decoratedRun);

        try {
            Future<?> f = executor.get().scheduleAtFixedRate(periodicTask, initialDelay, period, unit);
            periodicTask.setFuture(f);
            return periodicTask;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public void start() {
        ScheduledExecutorService next = null;
        // The loop ends as soon as a live executor is seen, and a new executor is built at most
        // once per call. If another thread installs one first, the spare is shut down. Example:
        // two concurrent starts both build executors, one compareAndSet wins, and the other sees a
        // live executor on its retry and shuts its own down.
        for (;;) {
            ScheduledExecutorService current = executor.get();
            if (current != SHUTDOWN) {
                if (next != null) {
                    next.shutdown();
                }
                break;
            }
            if (next == null) {
                next = createExecutor(threadFactory);
            }
            if (executor.compareAndSet(current, next)) {
                return;
            }
        }
    }

    @Override
    public void shutdown() {
        // The plain read skips the write when the scheduler is already shut down. getAndSet then
        // makes sure only one caller gets the live executor and calls shutdownNow, which also
        // interrupts running tasks.
        ScheduledExecutorService current = executor.get();
        if (current != SHUTDOWN) {
            current = executor.getAndSet(SHUTDOWN);
            if (current != SHUTDOWN) {
                current.shutdownNow();
            }
        }
    }

    /**
     * Tracks its tasks in a CompositeDisposable, so dispose cancels all outstanding ones, and the
     * volatile flag turns later schedule calls into no-ops.
     */
    public static final class SingleWorker extends Worker {

        public final CompositeDisposable tasks;

        public final ScheduledExecutorService executor;

        public volatile boolean disposed;

        public SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            // The task is added to the composite so the worker's dispose can cancel it. The
            // Callable casts pick the submit and schedule overloads that take a Callable, since
            // ScheduledRunnable is both a Runnable and a Callable.
            ScheduledRunnable task = new ScheduledRunnable(decoratedRun, tasks);
            tasks.add(task);

            try {
                Future<?> f;
                if (delay <= 0L) {
                    f = executor.submit((Callable<Object>)task);
                } else {
                    f = executor.schedule((Callable<Object>)task, delay, unit);
                }
                task.setFuture(f);
            } catch (RejectedExecutionException e) {
                // A rejected submission disposes the whole worker, which cancels every task it
                // still holds, before the error is reported.
                dispose();
                RxJavaPlugins.onError(e);
                return EmptyDisposable.INSTANCE;
            }

            return task;
        }

    }

    static {
        // A zero-thread pool that is shut down at once serves as the SHUTDOWN sentinel, so any
        // task offered to it is rejected. The thread priority comes from rx2.single-priority,
        // defaulting to 5 and clamped between Thread.MIN_PRIORITY and MAX_PRIORITY: for example 20
        // gives 10 and 0 gives 1.
        SHUTDOWN = Executors.newScheduledThreadPool(0);
        SHUTDOWN.shutdown();

        // 获取线程优先级
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger(KEY_SINGLE_PRIORITY, 5).intValue()));

        // 创建线程工厂类
        SINGLE_THREAD_FACTORY = new RxThreadFactory(THREAD_NAME_PREFIX, priority, true);
    }
}
