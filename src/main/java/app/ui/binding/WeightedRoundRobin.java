/*
 * Hands out items in turn, with each item returned as many times as its weight. next works
 * directly on the caller's map, decrementing weights and dropping items whose weight is used up.
 * Callers should check isEmpty before each next.
 */
package app.ui.binding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 按权重轮询分配 Item，每取出一次对应权重减一
 */
public final class WeightedRoundRobin {
    public final List<WeightedItem> items;
    public final Map<WeightedItem, Integer> weights;
    public int totalWeight; // Sum(Weight)
    public int cursor; // W[Cursor]
    public WeightedRoundRobin(Map<WeightedItem, Integer> W) {
        this.weights = W;
        this.items = new ArrayList(W.keySet());
        for(int weight : W.values()) this.totalWeight += weight;
    }
    public int getTotalWeight() {
        return totalWeight;
    }
    public boolean isEmpty() {
        return totalWeight == 0;
    }
    public WeightedItem next() {
        final WeightedItem item = items.get(cursor);
        // For example, with {A:2, B:1}, the calls return A (A left with 1), then B (removed,
        // cursor wraps to 0), then A (removed).
        final int weight = weights.get(item);
        if(weight == 1) {
            weights.remove(item);
            items.remove(cursor);
        } else {
            weights.put(item, weight - 1);
        }
        totalWeight--;
        // Once the list is empty the cursor resets to 0, so the modulo never divides by zero.
        cursor = items.isEmpty() ? 0 : (cursor + 1) % items.size();
        return item;
    }
}
