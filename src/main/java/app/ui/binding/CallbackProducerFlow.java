/*
 * A task that builds a coroutine from a block without starting it, and starts that coroutine only
 * when startProducer is called.
 */
package app.ui.binding;

public final class CallbackProducerFlow<T> extends DeferredTask<T>
{

	@NonNull
	public final Continuation<UnitResult> producer;


	public CallbackProducerFlow(@NonNull CoroutineContext context, @NonNull Sorter<? super CoroutineScope, ? super Continuation<? super T>, ?> block)
	{
		super(context, false);
		this.producer = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
	}


	@Override
	public void startProducer()
	{
		CoroutineUtils.startCoroutine(producer, this);
	}
}
