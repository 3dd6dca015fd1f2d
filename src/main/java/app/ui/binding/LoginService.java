/*
 * A process-wide singleton posts the account and password fields to the login path of the
 * configured app server host. It turns the JSON reply into exactly one callback call. Transport
 * failures pass their code and message straight through.
 */
package app.ui.binding;

import com.google.gson.reflect.TypeToken;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.LoginResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with account and password on the chosen company's app server.
 */
public class LoginService {
    private static final LoginService instance = new LoginService();

    public interface LoginCallback {
        void onError(int errorCode, String errorMsg);

        void onSuccess(LoginResult result);
    }

    public static LoginService getInstance() {
        return instance;
    }

    /**
     * A reply without success or without a user and token is an error with the server's code.
     */
    public void login(String account, String password, LoginCallback callback) {
        Map<String, String> data = new HashMap<>();
        data.put("account", account);
        data.put("password", password);
        OkHttpHelper.post2(AudioConfig.appServerHost + "/login", data, new AbstractApiCallback<String>() {
            @Override
            public void onSuccess(String body) {
                // The TypeToken keeps the generic LoginResult type, which a plain class literal
                // would lose; text that does not parse gives null through JsonUtil.
                CommonResult<LoginResult> result = JsonUtil.fromJson(body, new TypeToken<CommonResult<LoginResult>>() {
                }.getType());
                if (result != null && result.isSuccess() && result.model != null
                        && StringUtil.isNotEmpty(result.model.userId) && StringUtil.isNotEmpty(result.model.token)) {
                    callback.onSuccess(result.model);
                } else if (result != null) {
                    callback.onError(result.code, result.message);
                } else {
                    // A body that does not parse reports code -1 with an empty message.
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }
}
