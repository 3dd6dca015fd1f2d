package app.ui.binding;

import java.io.Serializable;

/**
 * Base list item that is both indexable and serializable. It returns empty title and subtitle
 * defaults for subclasses to override.
 */
public abstract class ListItemBase implements Indexable, Serializable {

    public static final long SERIAL_VERSION = 20180828L;

    public String getTitle() {
        return "";
    }

    public String getSubtitle() {
        return "";
    }
}
