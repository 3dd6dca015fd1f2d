/*
 * Value provider variant that exposes its value as a primitive int.
 */
package app.ui.binding;

public interface IntValueProvider extends BaseValueProvider {
    int getIntValue();
}
