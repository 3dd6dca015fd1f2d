/*
 * Holds a reference pattern, a description, and a predicate that decides whether the pattern
 * applies to a leaked object. Equality and the hash code cover all three fields, while toString
 * shows only the pattern. copy builds a new instance from explicit values. copyDefault and the
 * masked constructor fill selected arguments from bit flags: copyDefault takes them from an
 * existing instance, and the constructor takes them from fixed defaults.
 */
package app.ui.binding;

public final class LibraryLeakPattern extends BaseLeakPattern
{

	@Override
	@NonNull
	public ReferencePattern getPattern()
	{
		return this.pattern;
	}


	@NonNull
	public final ReferencePattern pattern;
	@NonNull
	public final String description;
	@NonNull
	public final OneArgFunction<LeakedObject, Boolean> patternApplies;


	/**
	 * Each set bit replaces an argument with the source's field: 1 for the pattern, 2 for the
	 * description, 4 for the predicate. With mask 6, the given patternText is kept, and the
	 * description and predicate come from the source, so the result differs from the source only
	 * in its reference pattern.
	 */
	public static LibraryLeakPattern copyDefault(LibraryLeakPattern pattern, ReferencePattern patternText, String descriptionText, OneArgFunction appliesPredicate, int mask, Object marker)
	{
		if( (mask & 1) != 0 )
		{
			patternText = pattern.getPattern();
		}

		if( (mask & 2) != 0 )
		{
			descriptionText = pattern.description;
		}

		if( (mask & 4) != 0 )
		{
			appliesPredicate = pattern.patternApplies;
		}

		return pattern.copy(patternText, descriptionText, appliesPredicate);
	}


	public LibraryLeakPattern(ReferencePattern pattern, String description, OneArgFunction appliesPredicate, int mask, DefaultConstructorMarker marker)
	{
		// The pattern is always taken as given. Bit 2 substitutes an empty description, and bit 4
		// substitutes AlwaysAppliesPredicate.INSTANCE for the predicate.
		this(pattern, (mask & 2) != 0 ? "" : description, (mask & 4) != 0 ? (OneArgFunction) AlwaysAppliesPredicate.INSTANCE : appliesPredicate);
	}


	@Override
	public boolean equals(@Nullable Object o)
	{
		if( this != o )
		{
			if( o instanceof LibraryLeakPattern )
			{
				LibraryLeakPattern other = (LibraryLeakPattern) o;
				if( Intrinsics.areEqual(this.getPattern(), other.getPattern()) && Intrinsics.areEqual(this.description, other.description)
						&& Intrinsics.areEqual(this.patternApplies, other.patternApplies) )
				{
					return true;
				}
			}
			return false;
		}
		return true;
	}


	@Override
	public int hashCode()
	{
		ReferencePattern pattern = this.getPattern();
		// Combines the fields with multiplier 31 as ((h(pattern) * 31) + h(description)) * 31 +
		// h(predicate), where a null field counts as 0.
		int result = (pattern != null ? pattern.hashCode() : 0) * 31;
		String description = this.description;
		result = (result + (description != null ? description.hashCode() : 0)) * 31;
		OneArgFunction<LeakedObject, Boolean> patternApplies = this.patternApplies;
		return result + (patternApplies != null ? patternApplies.hashCode() : 0);
	}


	@Override
	@NonNull
	public String toString()
	{
		// Only the pattern appears here, so two instances that differ only in description or
		// predicate print the same.
		return "library leak: " + this.getPattern();
	}


	@NonNull
	public final ReferencePattern getPatternAlias()
	{
		return this.getPattern();
	}


	@NonNull
	public final String getDescription()
	{
		return this.description;
	}


	@NonNull
	public final OneArgFunction<LeakedObject, Boolean> getPatternApplies()
	{
		return this.patternApplies;
	}


	@NonNull
	public final LibraryLeakPattern copy(@NonNull ReferencePattern pattern, @NonNull String description, @NonNull OneArgFunction<? super LeakedObject, Boolean> patternApplies)
	{
		Intrinsics.checkNotNullParameter(pattern, "pattern");
		Intrinsics.checkNotNullParameter(description, "description");
		Intrinsics.checkNotNullParameter(patternApplies, "patternApplies");
		return new LibraryLeakPattern(pattern, description, patternApplies);
	}


	@NonNull
	public final String getDescriptionText()
	{
		return this.description;
	}


	@NonNull
	public final OneArgFunction<LeakedObject, Boolean> getAppliesPredicate()
	{
		return this.patternApplies;
	}


	public LibraryLeakPattern(@NonNull ReferencePattern pattern, @NonNull String description, @NonNull OneArgFunction<? super LeakedObject, Boolean> patternApplies)
	{
		super(null);
		Intrinsics.checkNotNullParameter(pattern, "pattern");
		Intrinsics.checkNotNullParameter(description, "description");
		Intrinsics.checkNotNullParameter(patternApplies, "patternApplies");
		this.pattern = pattern;
		this.description = description;
		// The cast only narrows the wildcard type, and the same predicate object is stored.
		this.patternApplies = (OneArgFunction<LeakedObject, Boolean>) patternApplies;
	}
}
