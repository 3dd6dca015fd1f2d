/*
 * Exposes two string labels, a first and a second.
 */
package app.ui.binding;

public interface LabelPair {
    String getFirstLabel();
    String getSecondLabel();
}
