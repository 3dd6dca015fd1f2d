/*
 * Runs the app's network code against an in-process server stub seeded with one config entry, one
 * company and one account. Requests go straight through CommonApi, through the view model and
 * through LoginService. The asynchronous paths are polled while the main looper is idled, so that
 * posted callbacks can run.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlatro.base.kit.net.base.StatusResult;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.ConfigItemInfo;
import com.ixviria.qxda.model.LoginResult;
import com.ixviria.qxda.server.AppServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The app's API client against the server stand-in: config, company lookup and login.
 */
@RunWith(RobolectricTestRunner.class)
public class AppApiTest {
    private AppServerStub server;

    @Before
    public void setUp() throws Exception {
        // The stub picks its port when it starts, so every URL is built from baseUrl() rather than
        // a fixed host.
        server = new AppServerStub(0).start();
        server.setConfig("agreement_chuanshu", "http://127.0.0.1/agreement");
        server.addCompany("8001", "Acme", "A-1");
        server.addAccount("8001", "+86 13800000000", "secret", "u1", "t1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CommonResult<CompanyServerInfo> lookup(String code) {
        Map<String, String> data = Collections.singletonMap("companyCode", code);
        // data is passed twice: once serialized into the JSON body and once as the call's map
        // argument.
        return CommonApi.postRequest(ApiConfig.getQueryCompanyServerUrl(server.baseUrl()), RequestBody.create(JsonUtil.toJson(data), MediaType.parse("application/json")), data);
    }

    @Test
    public void configAndCompanyLookupThroughTheCommonServer() {
        CommonResult<List<ConfigItemInfo>> config = CommonApi.request(ApiRequest.build(server.baseUrl()));
        assertTrue(config.isSuccess());
        assertEquals("agreement_chuanshu", config.model.get(0).key);

        CommonResult<CompanyServerInfo> known = lookup("8001");
        assertTrue(known.isSuccess() && known.model.isValid());
        assertEquals("Acme", known.model.companyName);

        CommonResult<CompanyServerInfo> unknown = lookup("9999");
        // An unknown company comes back as code 21 with no model, a code that ApiConfig recognizes
        // as its own case.
        assertEquals(21, unknown.code);
        assertTrue(ApiConfig.isCode21(unknown.code));
        assertNull(unknown.model);
    }

    @Test
    public void theViewModelPublishesAKnownCompanyAndReportsAnUnknownOne() throws Exception {
        // These preferences point the view model's lookup at the stub.
        PrefsUtil.put("query_company_info_type", 2);
        PrefsUtil.put("active_company_address_host", server.baseUrl());
        AppConfigInfoViewModel model = new AppConfigInfoViewModel();
        // One-element arrays let the callbacks store results while staying effectively final.
        StatusResult[] error = new StatusResult[1];
        model.fetchCompanyServerInfo("8001", null, null, null);
        model.fetchCompanyServerInfo("9999", null, e -> {
            error[0] = e;
            return kotlin.Unit.INSTANCE;
        }, null);
        // Polls up to 250 times at 20 ms each, about 5 seconds, until both the published company
        // and the error have arrived.
        for (int i = 0; i < 250 && (model.getCompanyServerInfo().getValue() == null || error[0] == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Acme", model.getCompanyServerInfo().getValue().companyName);
        // The view model reports the unknown company as -1, not as the server's 21.
        assertEquals(-1, error[0].code);
    }

    private Object[] login(String password) throws InterruptedException {
        // Login goes to the app server address taken from the company lookup, so that address is
        // set before each attempt.
        AudioConfig.appServerHost = lookup("8001").model.getAppServerAddress();
        // Slot 0 takes an error code and slot 1 a successful result; whichever is filled first
        // ends the wait.
        Object[] answer = new Object[2];
        LoginService.getInstance().login("+86 13800000000", password, new LoginService.LoginCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                answer[0] = errorCode;
            }

            @Override
            public void onSuccess(LoginResult result) {
                answer[1] = result;
            }
        });
        for (int i = 0; i < 250 && answer[0] == null && answer[1] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void loginChecksPasswordAndCompanyState() throws Exception {
        // A wrong password gives error 1 and the right one returns the seeded user id; the same
        // password against a locked company gives 46.
        assertEquals(1, login("wrong")[0]);
        assertEquals("u1", ((LoginResult) login("secret")[1]).getUserId());
        server.setCompanyStatus("8001", AppServerStub.LOCKED);
        assertEquals(46, login("secret")[0]);
    }
}
