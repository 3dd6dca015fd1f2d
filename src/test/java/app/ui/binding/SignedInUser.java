/*
 * Helpers the screen tests share to get a user into the app. register puts a user and its token on
 * the IM server, await pumps the IM client's work looper and the main looper until a condition
 * holds, and signIn starts an app server stub, saves the company, logs in through LoginService and
 * connects ChatManager. signIn must come before any activity is built, and its caller owns the
 * returned server.
 */
package app.ui.binding;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixviria.qxda.model.LoginResult;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;
import com.valrenex.chatim.server.ImServer;

import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The screen tests' way in: users on the IM server, and one signed in through the app as a user would be. */
public final class SignedInUser {
    private SignedInUser() {
    }

    public static UserInfo register(String uid, String name) {
        UserInfo user = new UserInfo(uid);
        user.displayName = name;
        // The token is "token-" plus the uid, the same one signIn passes to connect, e.g.
        // token-me1 for me1.
        ImServer.get().register(user, "token-" + uid);
        return user;
    }

    /** Runs the IM client's and the main looper's work until done, for five seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Checks before every round, so it returns at once if done already holds; 250 rounds of 20
        // ms make about five seconds, after which it returns without failing and the caller's next
        // assertion reports the problem.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Work loop first, then the main looper, so results the IM client posts to the main
            // thread are delivered in the same round.
            shadowOf(ChatManager.getInstance().getWorkHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Starts an app server with company 8001 and me's account, chooses the company, logs in through LoginService (its
     * session cookie) and connects ChatManager as me. The caller stops the server.
     */
    public static AppServerStub signIn(UserInfo me) throws Exception {
        AppServerStub app = new AppServerStub(0).start();
        app.addCompany("8001", "Acme", "A-1");
        app.addAccount("8001", "me", "pw", me.uid, "token-" + me.uid);
        // Points AudioConfig at the stub server as well, so requests sent through it reach this
        // test's server.
        AudioConfig.baseUrl = app.baseUrl();
        // the company chosen first, as the company screen saves it (its app server address too)
        Map<String, String> company = Collections.singletonMap("companyCode", "8001");
        // Asks the stub for company 8001's server info and saves it, as LoginService needs it
        // before login.
        BaseApplication.getInstance().saveCompanyServerInfo(CommonApi.postRequest(
                ApiConfig.getQueryCompanyServerUrl(app.baseUrl()), AppSdk.createJsonRequestBody(company), company).model);
        boolean[] signedIn = new boolean[1];
        LoginService.getInstance().login("me", "pw", new LoginService.LoginCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(LoginResult result) {
                signedIn[0] = true;
            }
        });
        // onError leaves signedIn false, so a failed login shows up as await running out rather
        // than as an exception here.
        await(() -> signedIn[0]);
        // Connects with the token register stored for me, after login so the app session exists
        // first.
        ChatManager.getInstance().connect(me.uid, "token-" + me.uid);
        return app;
    }
}
