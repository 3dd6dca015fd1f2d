/*
 * Counts the rows in a table. newCountJob builds a query whose only column is count(*), readResult
 * takes column 0 of each row, deliverResult keeps the first value, and getResult returns it boxed.
 */
package app.ui.binding;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class MessageCountJob extends DatabaseTask.Query<Long> {

    public long count = 0;
    public String description;

    public MessageCountJob(String table, List<String> projection, String selection, String[] args, String groupBy, String having,
                           String sort, int limit, String description) {
        super(table, projection, selection, args, groupBy, having, sort, limit);
        this.description = description;
    }

    public static MessageCountJob newCountJob(String table) {
        List<String> projection = new ArrayList<>();
        projection.add("count(*)");
        return new MessageCountJob(table, projection, null, null, null, null, null, 0, "job to get count of all message");
    }

    @Override
    public Long readResult(Context context, Cursor cursor) {
        return cursor.getLong(0);
    }

    @Override
    public void deliverResult(Context context, List<Long> listResult) {
        // With a null context, or a null or empty list, the count keeps its previous value, which
        // is 0 for a new job.
        if (context == null || listResult == null || listResult.size() <= 0) return;
        count = listResult.get(0);
    }

    @Override
    public Object getResult() {
        return count;
    }
}
