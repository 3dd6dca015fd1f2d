package app.ui.binding;

import java.util.Comparator;

/**
 * Raw Comparator that hands every comparison to SortHelper together with the stored Sorter.
 */
public class DelegatingComparator implements Comparator
{
    public final Sorter delegate;

    public DelegatingComparator(final Sorter delegate) {
        this.delegate = delegate;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        // The order, and any ClassCastException for unexpected types, come from SortHelper.
        return SortHelper.compare(this.delegate, o, o2);
    }
}
