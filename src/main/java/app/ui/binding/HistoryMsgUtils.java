package app.ui.binding;

import java.util.HashMap;
import java.util.Map;

/** When the user last cleared the history with each user, in epoch milliseconds. */
public class HistoryMsgUtils {
    public static final HistoryMsgUtils INSTANCE = new HistoryMsgUtils();
    private final Map<String, Long> userTimestamps = new HashMap<>();

    public void setUserTimestamp(String userId, long timestamp) {
        userTimestamps.put(userId, timestamp);
    }
}
