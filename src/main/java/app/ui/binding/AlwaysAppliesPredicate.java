package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import shark.HeapGraph;

public final class AlwaysAppliesPredicate extends Lambda implements Function1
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
	 * Casts to HeapGraph, so any other argument type throws ClassCastException, and null is
	 * rejected by the check below.
	 */
	@Override
	public Object invoke(Object p1)
	{
		return this.invoke((HeapGraph) p1);
	}


	public final boolean invoke(@NonNull HeapGraph it)
	{
		Intrinsics.checkNotNullParameter(it, "it");
		return true;
	}
}
