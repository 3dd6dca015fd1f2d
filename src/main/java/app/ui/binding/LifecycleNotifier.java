package app.ui.binding;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Replays the current lifecycle state to observers as they are added. Observers are held weakly,
 * so one that is not referenced elsewhere is dropped without being removed.
 */
public class LifecycleNotifier implements ObserverRegistry {

    public boolean mStarted;
    public boolean mDestroyed;

    public final Set<LifecycleObserver> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void removeObserver(@NonNull LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void addObserver(@NonNull LifecycleObserver observer) {
        observers.add(observer);
        // A new observer gets one immediate callback. Destroyed takes priority over started, and a
        // notifier that was never started reports onStop.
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
        // Iterates a snapshot so observers can add or remove observers during the callback without
        // breaking the loop.
        for (LifecycleObserver observer : SetSnapshots.snapshot(observers)) {
            observer.onDestroy();
        }
    }

    public void onStart() {
        // The flag is set before notifying, so an observer added during the loop is told it has
        // started.
        mStarted = true;

        for (LifecycleObserver observer : SetSnapshots.snapshot(observers)) {
            observer.onStart();
        }
    }

    public void onStop() {
        mStarted = false;

        for (LifecycleObserver observer : SetSnapshots.snapshot(observers)) {
            observer.onStop();
        }
    }
}
