/*
 * Wraps one object, which may be null, in a one-element list.
 */
package app.ui.binding;

import kotlin.collections.ArraysKt;
import java.util.List;

public final class Lists {
    public static List singletonList(Object data) {
        return ArraysKt.asList(new Object[]{data});
    }
}
