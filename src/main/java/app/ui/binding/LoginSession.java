/*
 * One shared instance remembers the last id and token, joined by a colon, and the elapsedRealtime
 * of that login. Both methods synchronize on the instance, so a reader always sees a matching key
 * and time.
 */
package app.ui.binding;

import android.os.SystemClock;

/** When this process last logged in to the IM server, by id and token. */
public class LoginSession {
    public static final LoginSession instance = new LoginSession();
    private String key;
    private long loginAt;

    public synchronized void onLogin(String id, String token) {
        key = id + ":" + token;
        loginAt = SystemClock.elapsedRealtime();
    }

    /** Milliseconds since the login with this id and token, 0 when this process made none. */
    public synchronized long getLastLoginElapsed(String id, String token) {
        return (id + ":" + token).equals(key) ? SystemClock.elapsedRealtime() - loginAt : 0;
    }
}
