/*
 * Runs a Sorter block as a coroutine tied to the calling thread and returns its result. The main
 * work is choosing which event loop the coroutine gets. runBlockingDefault resolves a defaulted
 * context and then calls CoroutineBuildersKt.runBlocking, which forwards back to runBlocking here.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

@SourceDebugExtension({"SMAP\nBuilders.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Builders.kt\nkotlinx/coroutines/BuildersKt__BuildersKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,112:1\n1#2:113\n*E\n"})
public final class BlockingBuildersKt {
    // Bit 0 of i marks the context as omitted. With i = 1 the context becomes
    // EmptyCoroutineContext.INSTANCE, and with i = 0 the caller's context is kept.
    public static Object runBlockingDefault(CoroutineContext coroutineContext, Sorter sorter, int i, Object obj) throws InterruptedException {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        return CoroutineBuildersKt.runBlocking(coroutineContext, sorter);
    }

    public static final <T> T runBlocking(@NonNull CoroutineContext context, @NonNull Sorter<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        EventLoop eventLoop;
        BlockingCoroutine blockingCoroutine;
        Thread currentThread = Thread.currentThread();
        ContinuationInterceptor continuationInterceptor = context.get(ContinuationInterceptor.Key);
        // With no interceptor in the context, a new event loop is created and added to the context
        // with plus so the coroutine dispatches onto it.
        if (continuationInterceptor == null) {
            eventLoop = ThreadLocalEventLoop.INSTANCE.createEventLoop();
            blockingCoroutine = new BlockingCoroutine(CoroutineContextsKt.newCoroutineContext(GlobalScope.INSTANCE, context.plus(eventLoop)), currentThread, eventLoop);
        } else {
            eventLoop = null;
            EventLoop eventLoop2;
            if (continuationInterceptor instanceof EventLoop) {
                eventLoop2 = (EventLoop) continuationInterceptor;
            } else {
                eventLoop2 = null;
            }
            // An EventLoop interceptor is reused only when isDispatchNeeded is true. Otherwise, as
            // for any other interceptor, the thread's current loop is taken or created, and the
            // context stays as given.
            if (eventLoop2 != null) {
                if (eventLoop2.isDispatchNeeded()) {
                    eventLoop = eventLoop2;
                }
                if (eventLoop == null) {
                    eventLoop = ThreadLocalEventLoop.INSTANCE.currentOrCreate();
                }
            } else {
                eventLoop = ThreadLocalEventLoop.INSTANCE.currentOrCreate();
            }
            blockingCoroutine = new BlockingCoroutine(CoroutineContextsKt.newCoroutineContext(GlobalScope.INSTANCE, context), currentThread, eventLoop);
        }
        // The coroutine starts with DEFAULT and passes itself as the receiver. joinBlocking
        // supplies the result, which is cast unchecked to T.
        blockingCoroutine.start(CoroutineStart.DEFAULT, blockingCoroutine, block);
        return (T) blockingCoroutine.joinBlocking();
    }
}
