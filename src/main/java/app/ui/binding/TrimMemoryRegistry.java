package app.ui.binding;

import androidx.annotation.NonNull;

/**
 * An interface for registering listeners of trim-memory events and unregistering
 * those listeners.
 */
public interface TrimMemoryRegistry {

        /**
         * Adds a listener to listen for trim-memory events.
         * @param listener {@link PlainConsumer} that will be informed of trim-memory events
         */
        void addOnTrimMemoryListener(@NonNull PlainConsumer<Integer> listener);

        /**
         * Removes a listener that listens for trim-memory events.
         * @param listener {@link PlainConsumer} that will no longer be informed of trim-memory events.
         */
        void removeOnTrimMemoryListener(@NonNull PlainConsumer<Integer> listener);
}
