package app.ui.binding;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Listeners a page holds until it is destroyed; clear() closes each one and forgets them all.
 */
public class ObserverList {
    public final List<Closeable> listeners = new ArrayList<>();

    public void addListener(Closeable listener) {
        listeners.add(listener);
    }

    public void removeListener(Closeable listener) {
        listeners.remove(listener);
    }

    public void clear() {
        for (Closeable listener : listeners) {
            try {
                listener.close();
            } catch (IOException ignored) {
            }
        }
        listeners.clear();
    }
}
