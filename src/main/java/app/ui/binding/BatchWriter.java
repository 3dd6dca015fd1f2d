package app.ui.binding;

import androidx.annotation.RestrictTo;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs a statement once for each given object and adds up the results.
 *
 * @param <T> Entity Type
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class BatchWriter<T> extends TrackerHolder {

    /**
     * Creates an object.
     *
     */
    public BatchWriter( RoomDatabase database) {
        super(database);
    }

    /**
     * Runs the statement for the object.
     *
     * @param item the object to bind.
     * @return The statement result
     */
    public final int insert( T item) {
         // The tracker is returned in finally, so it is released even when bindValues or execute
         // throws.
         SupportSQLiteStatement tracker = acquireTracker();
        try {
            bindValues(tracker, item);
            return tracker.executeUpdateDelete();
        } finally {
            release(tracker);
        }
    }

    /**
     * Runs the statement for each of the objects.
     *
     * @param items the objects to bind.
     * @return The sum of the statement results
     */
    public final int insertAll( Iterable<? extends T> items) {
         SupportSQLiteStatement tracker = acquireTracker();
        try {
            // An empty iterable returns 0. A null iterable throws NullPointerException at the
            // loop.
            int total = 0;
            for ( T item : items) {
                // One tracker is reused for every item. Values are bound again before each
                // execute, overwriting the previous item's values.
                bindValues(tracker, item);
                // The total is the sum of execute results, e.g. three items returning 1, 1 and 0
                // give 2.
                total += tracker.executeUpdateDelete();
            }
            return total;
        } finally {
            release(tracker);
        }
    }

    /**
     * Runs the statement for each of the objects.
     *
     * @param items the objects to bind.
     * @return The sum of the statement results
     */
    public final int insertArray( T[] items) {
         SupportSQLiteStatement tracker = acquireTracker();
        try {
            int total = 0;
            // An empty array returns 0. A null array throws NullPointerException.
            for ( T item : items) {
                bindValues(tracker, item);
                total += tracker.executeUpdateDelete();
            }
            return total;
        } finally {
            release(tracker);
        }
    }

    /**
     * Bind the values from the Object
     *
     * @param tracker {@link SupportSQLiteStatement} to bind the values to.
     * @param item    the object to bind.
     */
    public abstract void bindValues( SupportSQLiteStatement tracker, T item);

    /**
     * Redeclared abstract, so every subclass must supply its own key.
     */
    @Override
    public abstract String getKey();
}
