package app.ui.binding;

public final class AlwaysAppliesPredicate extends Lambda implements OneArgFunction
{

	/**
	 * A single shared stateless instance; 1 is the arity passed to Lambda.
	 */
	public static final AlwaysAppliesPredicate INSTANCE = new AlwaysAppliesPredicate();


	public AlwaysAppliesPredicate()
	{
		super(1);
	}


	/**
	 * Casts to LeakedObject, so any other argument type throws ClassCastException, and null is
	 * rejected by the check below.
	 */
	@Override
	public Object invoke(Object p1)
	{
		return this.invoke((LeakedObject) p1);
	}


	public final boolean invoke(@NonNull LeakedObject it)
	{
		Intrinsics.checkNotNullParameter(it, "it");
		return true;
	}
}
