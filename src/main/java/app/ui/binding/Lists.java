package app.ui.binding;

import java.util.List;

public final class Lists {
    /**
     * Wraps data, even null, as the only element of a raw List.
     */
    public static List singletonList(Object data) {
        return ListUtils.asList(new Object[]{data});
    }
}
