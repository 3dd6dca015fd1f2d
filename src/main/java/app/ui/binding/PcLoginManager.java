/*
 * A single shared instance sends the three PC login calls as POST bodies through
 * OkHttpHelper.post2 to paths under AudioConfig.baseUrl. It turns each CommonResult reply into
 * either success or error on the caller's callback. The query hands back the reply's model, while
 * confirm and cancel share one private post helper that reports only success or failure. Nothing
 * is kept between calls, so the calls may come in any order.
 */
package app.ui.binding;

import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.PCSession;

import java.util.HashMap;
import java.util.Map;

/**
 * The app server's PC/web login calls: the session a scanned token stands for, and the phone's
 * answer to it (confirm with the user's own token, or cancel). Callbacks run on the main thread.
 */
public class PcLoginManager {
    private static final PcLoginManager INSTANCE = new PcLoginManager();

    public interface SessionCallback {
        void onSuccess(PCSession session);

        void onError(int code, String message);
    }

    public interface ActionCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    public static PcLoginManager getInstance() {
        return INSTANCE;
    }

    public void queryLoginSession(String token, SessionCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", token);
        OkHttpHelper.post2(AudioConfig.baseUrl + "/pc-login/session", body, new AbstractApiCallback<CommonResult<PCSession>>() {
            @Override
            public void onSuccess(CommonResult<PCSession> result) {
                // A reply that is missing or not successful goes to onError. A null reply becomes
                // code -1 with a null message; otherwise the reply's own code and message are
                // passed on.
                if (result != null && result.isSuccess()) callback.onSuccess(result.model);
                else callback.onError(result == null ? -1 : result.code, result == null ? null : result.message);
            }

            @Override
            public void onError(int code, String message) {
                // Failures reported by the HTTP helper pass their code and message through
                // unchanged.
                callback.onError(code, message);
            }
        });
    }

    public void confirmLogin(String userToken, String token, String userId, ActionCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", token);
        body.put("userToken", userToken);
        body.put("userId", userId);
        // Confirm sends the scanned token, the user's own token and the user id together in one
        // body.
        post("/pc-login/confirm", body, callback);
    }

    public void cancelLogin(String token, ActionCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", token);
        post("/pc-login/cancel", body, callback);
    }

    /**
     * Shared by confirm and cancel. The reply's model is ignored and only its success flag counts.
     */
    private void post(String path, Map<String, Object> body, ActionCallback callback) {
        OkHttpHelper.post2(AudioConfig.baseUrl + path, body, new AbstractApiCallback<CommonResult<Object>>() {
            @Override
            public void onSuccess(CommonResult<Object> result) {
                if (result != null && result.isSuccess()) callback.onSuccess();
                else callback.onError(result == null ? -1 : result.code, result == null ? null : result.message);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
