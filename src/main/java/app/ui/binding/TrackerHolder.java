package app.ui.binding;

import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class TrackerHolder {
    public final AtomicBoolean created = new AtomicBoolean(false);

    public final Database storage;
    public volatile LeakTracker tracker;

    public abstract String getKey();

    public TrackerHolder(Database preferences) {
        this.storage = preferences;
    }

    public void prepare() {
        // Storage is opened before every acquire.
        storage.ensureOpen();
    }

    public LeakTracker acquireTracker() {
        prepare();
        // compareAndSet lets exactly one caller take the cached tracker until release(). Others
        // get a fresh tracker each time.
        return getTracker(created.compareAndSet(false, true));
    }

    public final LeakTracker createTracker() {
        String key = getKey();
        return storage.trackerFor(key);
    }

    public final LeakTracker getTracker(boolean shouldCache) {
        LeakTracker result;
        if (shouldCache) {
            if (tracker == null) {
                tracker = createTracker();
            }
            result = tracker;
        } else {
            result = createTracker();
        }
        return result;
    }

    public void release(LeakTracker tracker) {
        // Only releasing the cached instance frees the slot. The instance stays cached, so the
        // next acquire reuses it.
        if (tracker == this.tracker) {
            created.set(false);
        }
    }
}
