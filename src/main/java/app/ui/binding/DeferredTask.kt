/*
 * Exposes a base deferred's untyped result as T, casting it in await, completed and onAwait.
 */
package app.ui.binding

public open class DeferredTask<T>(parent: ParentContext, autoCancel: Boolean) : AbstractDeferred<T>(parent, true, autoCancel), DeferredResult<T> {
    override suspend fun await(): T {
        val value = awaitSuspend() as T
        // Runs only once awaitSuspend has returned a value.
        ContextBase.release()
        return value;
    }
    public override val completed: T
        get() = completedInternal() as T

    public override val onAwait: SelectClause1<T> get() = selectClause as SelectClause1<T>;
}
