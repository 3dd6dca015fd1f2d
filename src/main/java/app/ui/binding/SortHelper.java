/*
 * Calls a raw Kotlin Function2 and converts its result with Number.intValue. A non-Number result
 * throws ClassCastException, and null throws NullPointerException.
 */
package app.ui.binding;

import kotlin.jvm.functions.Function2;

/**
 * Compares two values with a Kotlin comparison function that returns an Int.
 */
public final class SortHelper {

    private SortHelper() {
    }

    public static int compare(Function2 comparison, Object a, Object b) {
        return ((Number) comparison.invoke(a, b)).intValue();
    }
}
