/*
 * Keeps, in memory only, the last clear time per user id and per group id.
 */
package app.ui.binding;

import java.util.HashMap;
import java.util.Map;

/** When the user last cleared the history with each user and in each group, in epoch milliseconds. */
public class HistoryMsgUtils {
    public static final HistoryMsgUtils INSTANCE = new HistoryMsgUtils();
    /**
     * Users and groups sit in separate maps, so a user id equal to a group id cannot collide;
     * setting a timestamp for an id again replaces the old one.
     */
    private final Map<String, Long> userTimestamps = new HashMap<>();
    private final Map<String, Long> groupTimestamps = new HashMap<>();

    public void setUserTimestamp(String userId, long timestamp) {
        userTimestamps.put(userId, timestamp);
    }

    public void setGroupTimestamp(String groupId, long timestamp) {
        groupTimestamps.put(groupId, timestamp);
    }
}
