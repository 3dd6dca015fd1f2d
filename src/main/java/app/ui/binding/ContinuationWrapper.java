/*
 * Wraps another continuation and forwards each result to it. complete converts the raw result with
 * ResultKt.resultOf and passes it, together with the intercepted delegate, to Dispatch.dispatch.
 * afterResume resumes the delegate directly. For stack walking, this object names the delegate as
 * its caller frame and reports no stack trace element of its own.
 */
package app.ui.binding;

public class ContinuationWrapper<T> extends BaseContinuation<T> implements StackFrame {
    @NotNull
    @ExposedField
    public final Continuation<T> delegate;

    public ContinuationWrapper(@NotNull CoroutineContext context, @NotNull Continuation<? super T> continuation) {
        super(context, true, true);
        // The cast is unchecked. The delegate is stored as Continuation<T> so that it can be
        // handed to resultOf and resumeWith.
        this.delegate = (Continuation<T>) continuation;
    }

    @Nullable
    @Override
    public final StackFrame getCallerFrame() {
        Continuation<T> continuationCompactImpl = this.delegate;
        // Only a delegate that is itself a StackFrame continues the frame chain; any other
        // delegate ends the chain here.
        if (continuationCompactImpl instanceof StackFrame) {
            return (StackFrame) continuationCompactImpl;
        }
        return null;
    }

    @Nullable
    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public void complete(@Nullable Object coroutineResult) {
        Dispatch.dispatch(ContinuationKt.intercepted(this.delegate), ResultKt.resultOf(coroutineResult, this.delegate), null, 2, null);
    }

    @Override
    public void afterResume(@Nullable Object coroutineResult) {
        Continuation<T> continuationCompactImpl = this.delegate;
        continuationCompactImpl.resumeWith(ResultKt.resultOf(coroutineResult, continuationCompactImpl));
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
