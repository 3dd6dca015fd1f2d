/*
 * Tracks a started or destroyed state for Glide lifecycle listeners and forwards start, stop and
 * destroy events to every registered listener.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleNotifier implements Lifecycle {

    public boolean mStarted;
    public boolean mDestroyed;

    /**
     * Backed by a WeakHashMap, so a listener referenced nowhere else can drop out of the set
     * without removeListener.
     */
    public final Set<LifecycleListener> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void removeListener(@NonNull LifecycleListener observer) {
        observers.remove(observer);
    }

    @Override
    public void addListener(@NonNull LifecycleListener observer) {
        observers.add(observer);
        // Replays the current state to a new listener at once. Destroyed takes precedence, and a
        // listener added before any onStart receives onStop.
        if (mDestroyed) {
            observer.onDestroy();
        } else if (mStarted) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    public void onDestroy() {
        mDestroyed = true;
        // Iterates over a snapshot so that listeners may add or remove themselves during the
        // callback.
        for (LifecycleListener observer : Util.getSnapshot(observers)) {
            observer.onDestroy();
        }
    }

    public void onStart() {
        mStarted = true;

        for (LifecycleListener observer : Util.getSnapshot(observers)) {
            observer.onStart();
        }
    }

    public void onStop() {
        mStarted = false;

        for (LifecycleListener observer : Util.getSnapshot(observers)) {
            observer.onStop();
        }
    }
}
