package app.ui.binding;

/**
 * An item that {@link WeightedRoundRobin} hands out; its weight is kept by the round-robin.
 */
public interface WeightedItem {
}
