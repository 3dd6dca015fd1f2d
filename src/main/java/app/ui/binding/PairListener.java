/*
 * Callback that gets two PairItem values and an integer result from comparing them.
 */
package app.ui.binding;

public interface PairListener {

    void onPairCompared(PairItem pair1, PairItem pair2, int result);
}
