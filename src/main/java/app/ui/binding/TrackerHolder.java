/*
 * Hands out compiled SQLite statements for the SQL returned by getKey, reusing one cached
 * statement while no one else holds it. acquireTracker asserts it is off the main thread, then
 * returns the cached statement if the created flag was free and a freshly compiled one otherwise.
 * release frees the flag only when it is given the cached statement.
 */
package app.ui.binding;

import androidx.annotation.RestrictTo;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class TrackerHolder {
    public final AtomicBoolean created = new AtomicBoolean(false);

    public final RoomDatabase storage;
    public volatile SupportSQLiteStatement tracker;

    public abstract String getKey();

    public TrackerHolder(RoomDatabase preferences) {
        this.storage = preferences;
    }

    public void prepare() {
        storage.assertNotMainThread();
    }

    public SupportSQLiteStatement acquireTracker() {
        prepare();
        // compareAndSet lets only one caller hold the cached statement at a time; concurrent
        // callers each get their own statement.
        return getTracker(created.compareAndSet(false, true));
    }

    public final SupportSQLiteStatement createTracker() {
        String key = getKey();
        return storage.compileStatement(key);
    }

    public final SupportSQLiteStatement getTracker(boolean shouldCache) {
        SupportSQLiteStatement result;
        if (shouldCache) {
            if (tracker == null) {
                // Compiled on first shared use and kept afterwards, so the SQL is compiled once
                // for the cached path.
                tracker = createTracker();
            }
            result = tracker;
        } else {
            result = createTracker();
        }
        return result;
    }

    public void release(SupportSQLiteStatement tracker) {
        // This is an identity check, so releasing a statement compiled for a concurrent caller
        // leaves the flag set.
        if (tracker == this.tracker) {
            created.set(false);
        }
    }
}
