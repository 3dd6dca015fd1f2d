/*
 * Units of work for a SQLite database, each run with a Context and the open database. Query turns
 * its fields into one db.query call, reads every row through readResult and hands the whole list
 * to deliverResult within the same call to run.
 */
package app.ui.binding;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** A piece of work on the app's SQLite database. */
public abstract class DatabaseTask {
    public abstract void run(Context context, SQLiteDatabase db);

    public abstract Object getResult();

    /** A query: each row is read into a T, and the rows' results are delivered together. */
    public abstract static class Query<T> extends DatabaseTask {
        public final String table;
        public final List<String> projection;
        public final String selection;
        public final String[] args;
        public final String groupBy;
        public final String having;
        public final String sort;
        /** 0 or less: no limit. */
        public final int limit;

        public Query(String table, List<String> projection, String selection, String[] args, String groupBy, String having,
                     String sort, int limit) {
            this.table = table;
            this.projection = projection;
            this.selection = selection;
            this.args = args;
            this.groupBy = groupBy;
            this.having = having;
            this.sort = sort;
            this.limit = limit;
        }

        public abstract T readResult(Context context, Cursor cursor);

        public abstract void deliverResult(Context context, List<T> listResult);

        @Override
        public void run(Context context, SQLiteDatabase db) {
            List<T> results = new ArrayList<>();
            // A null projection selects all columns; limit 20 becomes "20", while 0 or less passes
            // null, so no LIMIT clause is added.
            try (Cursor cursor = db.query(table, projection == null ? null : projection.toArray(new String[0]), selection, args,
                    groupBy, having, sort, limit > 0 ? String.valueOf(limit) : null)) {
                while (cursor.moveToNext()) results.add(readResult(context, cursor));
            }
            // The cursor is closed before delivery; with no rows an empty list is delivered, and
            // if readResult throws, nothing is delivered.
            deliverResult(context, results);
        }
    }
}
