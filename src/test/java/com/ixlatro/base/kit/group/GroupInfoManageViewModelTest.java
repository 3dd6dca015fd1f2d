package com.ixlatro.base.kit.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlatro.base.kit.net.base.StatusResult;
import com.ixviria.qxda.model.LoginResult;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.server.ImServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.ui.binding.AudioConfig;
import app.ui.binding.LoginService;

/** The chat limit a group owner picks reaches the app server, and a failure comes back as a result. */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoManageViewModelTest {
    private AppServerStub app;

    @After
    public void tearDown() {
        app.stop();
    }

    private static StatusResult await(GroupInfoManageViewModel vm) throws InterruptedException {
        for (int i = 0; i < 250 && vm.getQueryResult().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return vm.getQueryResult().getValue();
    }

    @Test
    public void theChosenLimitIsSetOnTheAppServer() throws Exception {
        ImServer.get().register(new UserInfo("owner"), "token-owner");
        String groupId = ImServer.get().createGroup("owner", "G", Collections.emptyList()).target;
        app = new AppServerStub(0).start();
        app.addCompany("8001", "Acme", "A-1");
        app.addAccount("8001", "owner", "pw", "owner", "token-owner");
        AudioConfig.baseUrl = app.baseUrl();
        AudioConfig.appServerHost = app.baseUrl() + "/company/8001";
        GroupInfoManageViewModel vm = new GroupInfoManageViewModel();
        LoginService.getInstance().login("owner", "pw", new LoginService.LoginCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(LoginResult result) {
                vm.queryGroupInfo(groupId, 30);
            }
        });
        assertTrue(await(vm).isSuccess());
        assertEquals(30, app.groupSettings.get(groupId).get("frequencyLimit").getAsInt());

        vm.getQueryResult().setValue(null);
        vm.queryGroupInfo("no-such-group", 10);
        assertFalse(await(vm).isSuccess());
    }
}
