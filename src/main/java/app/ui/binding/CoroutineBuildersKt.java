/*
 * Gives a single entry point for the coroutine builders, and each method forwards its arguments
 * unchanged. runBlocking and runBlockingDefault go to BlockingBuildersKt, and all the others go to
 * CoroutineBuildersImpl. Nothing happens here beyond the call, so changes to how a builder behaves
 * belong in those two classes.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class CoroutineBuildersKt {
    /**
     * Takes the same inputs as asyncDeferred plus the int i and obj, which are passed through for
     * CoroutineBuildersImpl to interpret.
     */
    public static Awaitable asyncDeferredDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Sorter block, int i, Object obj) {
        return CoroutineBuildersImpl.asyncDeferredDefault(scope, context, start, block, i, obj);
    }

    @NonNull
    public static final <T> Awaitable<T> asyncDeferred(@NonNull CoroutineScope scope, @NonNull CoroutineContext context, @NonNull CoroutineStart start, @NonNull Sorter<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return CoroutineBuildersImpl.asyncDeferred(scope, context, start, block);
    }

    /**
     * Takes the caller's Continuation last and returns a nullable Object rather than T.
     * withContext below has the same shape.
     */
    @Nullable
    public static final <T> Object runSuspend(@NonNull RunContext runContext, @NonNull Sorter<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> sorter, @NonNull Continuation<? super T> continuation) {
        return CoroutineBuildersImpl.runSuspend(runContext, sorter, continuation);
    }

    public static Job launchJobDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Sorter block, int i, Object obj) {
        return CoroutineBuildersImpl.launchJobDefault(scope, context, start, block, i, obj);
    }

    @NonNull
    public static final Job launchJob(@NonNull CoroutineScope scope, @NonNull CoroutineContext context, @NonNull CoroutineStart start, @NonNull Sorter<? super CoroutineScope, ? super Continuation<? super UnitResult>, ? extends Object> block) {
        return CoroutineBuildersImpl.launchJob(scope, context, start, block);
    }

    /**
     * When bit 0 of i is set, BlockingBuildersKt swaps the context for
     * EmptyCoroutineContext.INSTANCE, so i = 1 ignores coroutineContext.
     */
    public static Object runBlockingDefault(CoroutineContext coroutineContext, Sorter sorter, int i, Object obj) throws InterruptedException {
        return BlockingBuildersKt.runBlockingDefault(coroutineContext, sorter, i, obj);
    }

    /**
     * Unlike runSuspend and withContext, this returns T directly and declares InterruptedException
     * from the blocking path.
     */
    public static final <T> T runBlocking(@NonNull CoroutineContext context, @NonNull Sorter<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BlockingBuildersKt.runBlocking(context, block);
    }

    @Nullable
    public static final <T> Object withContext(@NonNull CoroutineContext coroutineContext, @NonNull Sorter<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> sorter, @NonNull Continuation<? super T> continuation) {
        return CoroutineBuildersImpl.withContext(coroutineContext, sorter, continuation);
    }
}
