/*
 * An enum singleton that holds the history message state for the current login in public fields.
 * saveLoginInfo persists the server's setting only on the user's first login and copies it into
 * INSTANCE. saveConfig keeps the full config object in memory only.
 */
package app.ui.binding;

import com.ixlatro.chat.model.HistoryMsgConfigInfo;

/**
 * The history message setting in force for the logged-in user. A user's first login on this
 * device stores the server's setting under the per-user keys that initAppServices reads back.
 */
public enum HistoryConfigManager {
    /**
     * The enum's single constant gives one process-wide instance.
     */
    INSTANCE;

    public int status;
    public long firstLoginTimestamp;
    public HistoryMsgConfigInfo config;

    public void recordFirstLogin(int status, long firstLoginTimestamp) {
        this.status = status;
        this.firstLoginTimestamp = firstLoginTimestamp;
    }

    public void saveConfig(HistoryMsgConfigInfo config) {
        this.config = config;
    }

    public static void saveLoginInfo(String userId, boolean firstLogin, HistoryMsgConfigInfo info) {
        // On any later login nothing is written, and the in-memory fields keep whatever they held
        // before.
        if (!firstLogin) return;
        // The user id is appended to each key, so every user on the device keeps a separate
        // record.
        PrefsUtil.put("first_login_is_enable" + userId, info.status);
        PrefsUtil.put("first_login_timestamp" + userId, info.timestamp);
        INSTANCE.recordFirstLogin(info.status, info.timestamp);
    }
}
