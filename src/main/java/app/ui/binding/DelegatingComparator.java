package app.ui.binding;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Raw Comparator that hands every comparison to SortHelper together with the stored comparison function.
 */
public class DelegatingComparator implements Comparator
{
    public final Function2 delegate;

    public DelegatingComparator(final Function2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        // The order, and any ClassCastException for unexpected types, come from SortHelper.
        return SortHelper.compare(this.delegate, o, o2);
    }
}
