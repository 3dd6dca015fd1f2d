package app.ui.binding;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of items.
 */
public final class ItemGroup {
    public final List<Item> items;
    public final int count;
    public final boolean reversed;

    /**
     * Constructor.
     * @param items the items
     */
    public ItemGroup(List<Item> items, int count, boolean reverse) {
        // A copy is made, so later changes to the caller's list do not affect this group.
        this.items = new ArrayList<>(items);
        this.count = count;
        this.reversed = reverse;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ItemGroup)) {
            return false;
        }
        ItemGroup that = (ItemGroup) obj;
        // count is not compared, so groups that differ only in count are equal.
        return this.items.equals(that.getItems()) && reversed == that.reversed;
    }

    @Override
    public int hashCode() {
        // Uses only items and reversed, which matches what equals compares.
        return this.items.hashCode() ^ ((Boolean) reversed).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + this.items + " }";
    }

    public List<Item> getItems() {
        // Returns the internal list itself, so changes to it change this group.
        return items;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns true if and only if this {@code ItemGroup} has the same
     * items as (and in the same order as) {@code list2}.
     * @param list2 the other list to look at
     */
    public boolean sameItemsAs(List<Item> list2) {
        return this.items.equals(list2);
    }

    public boolean isReversed() {
        return reversed;
    }
}
