package app.ui.binding;

/**
 * One side of a pair a PairListener is told the comparison of.
 */
public interface PairItem {
}
