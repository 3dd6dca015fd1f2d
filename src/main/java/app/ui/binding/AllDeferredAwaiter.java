/*
 * Suspends a caller until every Awaitable in an array has finished, then resumes it with a list of
 * their results in array order, or with the first failure's exception. await wraps the caller's
 * continuation in a cancellable one, registers one AwaitAllNode completion handler per deferred,
 * and then gives all nodes one shared DisposeHandlersOnCancel. The volatile counter starts at the
 * array length, and each successful completion decrements it atomically; the node that brings it
 * to zero builds the result list. A failure resumes the caller only if nothing has resumed it yet,
 * and then unregisters every handler; cancelling the caller unregisters them too.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Awaiter for multiple deferreds. It waits until all of them are completed. */
@SourceMap("SMAP\nAwait.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll\n+ 2 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n+ 3 CompletionHandler.kt\nkotlinx/coroutines/CompletionHandlerKt\n+ 4 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,119:1\n310#2,9:120\n319#2,2:133\n9#3:129\n15#3:132\n13309#4,2:130\n*S KotlinDebug\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll\n*L\n63#1:120,9\n63#1:133,2\n70#1:129\n82#1:132\n75#1:130,2\n*E\n")
public final class AllDeferredAwaiter<T> {
    /**
     * Number of deferreds not yet finished successfully. Concurrent handlers change it only
     * through notCompletedCountUpdater, so no decrement is lost.
     */
    private volatile int notCompletedCount$volatile;
    @NonNull
    public final Awaitable<T>[] deferreds;

    public AllDeferredAwaiter(@NonNull Awaitable<? extends T>[] deferreds) {
        // The array is kept by reference, so the nodes later read results from this same array.
        this.deferreds = (Awaitable<T>[])deferreds;
        // With three deferreds the count starts at 3, so three successful completions are needed
        // to reach zero.
        this.notCompletedCount$volatile = this.deferreds.length;
    }

    public static final Awaitable[] getDeferreds(AllDeferredAwaiter awaiter) {
        return awaiter.deferreds;
    }

    @Nullable
    public final Object await(@NonNull Continuation<? super List<? extends T>> continuation) {
        // Resumption goes through this wrapper, so only one handler can win the resume, and
        // cancellation of the caller can be observed.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(ContinuationKt.intercepted(continuation), 1);
        cancellable.initCancellability();

        int n = AllDeferredAwaiter.getDeferreds(this).length;
        AwaitAllNode[] nodes = new AllDeferredAwaiter.AwaitAllNode[n];
        for (int i = 0; i < n; i++) {
            Awaitable deferred = AllDeferredAwaiter.getDeferreds(this)[i];
            // The deferred is started before its handler is registered, so one that has not begun
            // running is set going.
            deferred.start();
            AwaitAllNode node = new AwaitAllNode(cancellable);
            // invokeOnCompletion may run the node at once if the deferred has already finished, so
            // a handler can fire before this loop ends. The returned handle is kept so disposeAll
            // can unregister it later.
            node.setHandle(deferred.invokeOnCompletion(node));
            UnitResult unitResult = UnitResult.INSTANCE;
            nodes[i] = node;
        }

        // The disposer is built only after every handle is set, because disposeAll calls getHandle
        // on each node, and getHandle fails for a node whose handle is unset.
        DisposeHandlersOnCancel disposer = new DisposeHandlersOnCancel(nodes);
        for (int i = 0; i < n; i++) {
            // A node that fired before this point saw a null disposer and skipped disposal, which
            // the check below makes up for.
            nodes[i].setDisposer(disposer);
        }

        // If a handler already resumed the continuation during registration, for example because a
        // deferred had already failed, no cancellation will follow, so handlers are disposed now.
        // Otherwise disposal waits for cancellation.
        if (cancellable.isCompleted()) {
            disposer.disposeAll();
        } else {
            cancellable.invokeOnCancellation(disposer);
        }

        // getResult gives the finished value if the continuation was already resumed, or the
        // suspension marker, which is reported to the debug probes before it is returned.
        Object value = cancellable.getResult();
        if (value == ContextBase.getCoroutineSuspended()) DebugProbes.probeCoroutineSuspended(continuation);
        return value;
    }

    public final int getNotCompletedCount() {
        return this.notCompletedCount$volatile;
    }

    public final void setNotCompletedCount(int value) {
        this.notCompletedCount$volatile = value;
    }

    /**
     * The updater finds the field by its name, so this string must match the volatile field
     * exactly.
     */
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(AllDeferredAwaiter.class, "notCompletedCount$volatile");

    public static final AtomicIntegerFieldUpdater getUpdater() {
        return AllDeferredAwaiter.getNotCompletedCountUpdater();
    }

    public static final AtomicIntegerFieldUpdater getNotCompletedCountUpdater() {
        return notCompletedCountUpdater;
    }

    @SourceMap("SMAP\nAwait.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll$AwaitAllNode\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,119:1\n11065#2:120\n11400#2,3:121\n*S KotlinDebug\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll$AwaitAllNode\n*L\n113#1:120\n113#1:121,3\n*E\n")
    public final class AwaitAllNode extends CompletionNode {
        /**
         * Atomic access to _disposer$volatile; setDisposer and getDisposer go through it.
         */
        public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(AllDeferredAwaiter.AwaitAllNode.class,
                Object.class, "_disposer$volatile");
        private volatile Object _disposer$volatile;
        /**
         * Set by await right after invokeOnCompletion returns; disposeAll reads it through
         * getHandle.
         */
        public DisposableHandle handle;
        @NonNull
        public final CancellableContinuation<List<? extends T>> continuation;

        public AwaitAllNode(@NonNull CancellableContinuation<? super List<? extends T>> continuation) {
            this.continuation = (CancellableContinuation<List<? extends T>>)(CancellableContinuation)continuation;
        }

        public static final AtomicReferenceFieldUpdater getDisposerUpdater() {
            return AllDeferredAwaiter.AwaitAllNode.disposerUpdater;
        }

        @Override
        public Object invoke(Object cause) {
            this.onCompletion((Throwable)cause);
            return UnitResult.INSTANCE;
        }

        @Override
        public void onCompletion(@Nullable Throwable cause) {
            if (cause != null) {
                // tryResumeWithException returns a token only to the first caller that resumes the
                // continuation. Later failures, or failures after cancellation, get null and do
                // nothing. Only the winning node completes the resume and disposes every
                // registration.
                Object token = this.continuation.tryResumeWithException(cause);
                if (token != null) {
                    this.continuation.completeResume(token);
                    DisposeHandlersOnCancel disposer = this.getDisposer();
                    if (disposer != null) {
                        disposer.disposeAll();
                    }
                }
            } else {
                // With three deferreds the successful completions move the count 2, 1, 0, and only
                // the third builds the list.
                if (getUpdater().decrementAndGet(AllDeferredAwaiter.this) == 0) {
                    Continuation<? super List<? extends T>> continuation = this.continuation;
                    Awaitable[] deferreds = getDeferreds(AllDeferredAwaiter.this);
                    Collection collection = new ArrayList(deferreds.length);
                    // Results are collected in array order, not completion order. Each deferred
                    // has finished successfully by the time the count reaches zero.
                    for (Awaitable deferred : deferreds) {
                        collection.add(deferred.getCompleted());
                    }
                    CollectionsKt.Companion companion = CollectionsKt.Companion;
                    continuation.resumeWith(CollectionsKt.success(collection));
                }
            }
        }

        public final @Nullable DisposeHandlersOnCancel getDisposer() {
            return (DisposeHandlersOnCancel)getDisposerUpdater().get(this);
        }

        public final @NonNull DisposableHandle getHandle() {
            DisposableHandle disposableHandle = this.handle;
            if (disposableHandle != null) return disposableHandle;
            // Reached only when the handle is read before await has stored it.
            Intrinsics.throwUninitializedPropertyAccessException("handle");
            return null;
        }

        public final Object getDisposerField() {
            return this._disposer$volatile;
        }

        public final void setDisposer(@Nullable DisposeHandlersOnCancel disposer) {
            getDisposerUpdater().set(this, disposer);
        }

        public final void setHandle(@NonNull DisposableHandle disposableHandle) {
            this.handle = disposableHandle;
        }

        public final void setDisposerField(Object value) {
            this._disposer$volatile = value;
        }
    }

    @SourceMap("SMAP\nAwait.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll$DisposeHandlersOnCancel\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,119:1\n13309#2,2:120\n*S KotlinDebug\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll$DisposeHandlersOnCancel\n*L\n88#1:120,2\n*E\n")
    public final class DisposeHandlersOnCancel extends CancelHandler {
        @NonNull
        public final AwaitAllNode[] nodes;

        public DisposeHandlersOnCancel(@NonNull AwaitAllNode[] nodes) {
            this.nodes = nodes;
        }

        @Override
        public Object invoke(Object cause) {
            this.onCancellation((Throwable)cause);
            return UnitResult.INSTANCE;
        }

        @Override
        @NonNull
        public String toString() {
            // Concatenating the array uses its default toString, which gives the type and hash
            // code, not the nodes' contents.
            return "DisposeHandlersOnCancel[" + this.nodes + ']';
        }

        @Override
        public void onCancellation(@Nullable Throwable cause) {
            // When the waiting caller is cancelled, every completion handler is unregistered, so
            // deferreds that finish later no longer call into it.
            this.disposeAll();
        }

        /**
         * Disposes each node's registration in array order; every node must already have its
         * handle set.
         */
        public final void disposeAll() {
            int n = 0;
            AwaitAllNode[] nodeArray = this.nodes;
            int n2 = nodeArray.length;
            while (n < n2) {
                Object node = nodeArray[n];
                n = n + 1;
                ((AwaitAllNode)node).getHandle().dispose();
            }
        }

    }

}
