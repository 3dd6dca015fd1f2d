/*
 * Creates a group, opens its manage screen and from there the chat limit screen, picks the second
 * limit name and confirms. The test keeps the intent that opened the limit screen so the limit's
 * result can be handed back to the manage screen and checked there. The other test uses a group id
 * the server does not know and expects the server's error as a toast.
 */
package com.ixviria.qxda.im.ui.setting;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixlatro.base.kit.group.manage.GroupManageActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.UserInput;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.server.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.ui.binding.MainTabsTest;
import app.ui.binding.SignedInUser;

/** A group's chat limit, chosen from the group's manage screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectChatLimitActTest {
    /**
     * Gives each test a new user name: limit1, limit2 and so on.
     */
    private static int next;
    private AppServerStub app;
    private UserInfo me;
    /**
     * Set by chooseFriendsOnly, because receiveResult needs the same intent the manage screen
     * started.
     */
    private Intent opened;

    @Before
    public void signIn() throws Exception {
        me = register("limit" + ++next, "Me");
        app = SignedInUser.signIn(me);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Opens the chat limit screen from the group's manage row and picks "friends only" (value 1). */
    private Activity chooseFriendsOnly(GroupManageActivity info) {
        MainTabsTest.tapRow(SettingScreensTest.row(info, R.string.CHAT_LIMIT_TITLE));
        // Robolectric records the limit screen's intent instead of opening it, and the screen is
        // built from that intent.
        opened = shadowOf(info).getNextStartedActivity();
        Activity limit = Robolectric.buildActivity(SelectChatLimitAct.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = limit.getWindow().getDecorView();
        // The option at index 1 of the names array is found by its label anywhere in the window.
        UserInput.tap(SettingScreensTest.find(root, limit.getResources().getStringArray(R.array.CHAT_LIMIT_NAMES)[1]));
        // Confirming sends the choice; whether the screen finishes depends on the server's answer,
        // which the tests wait for.
        UserInput.tap(SettingScreensTest.row(limit, R.string.CONFIRM));
        return limit;
    }

    private static GroupManageActivity groupInfo(String groupId) {
        // The cast picks putExtra's Parcelable overload for the group.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupManageActivity.class).putExtra("groupInfo", (android.os.Parcelable) new GroupInfo(groupId));
        return Robolectric.buildActivity(GroupManageActivity.class, intent).setup().get();
    }

    @Test
    public void aChosenLimitReachesTheAppServerAndComesBack() throws Exception {
        String groupId = ImServer.get().createGroup(me.uid, "G", Collections.emptyList()).target;
        GroupManageActivity info = groupInfo(groupId);
        Activity limit = chooseFriendsOnly(info);
        // The screen finishes only after the server has answered, so the test waits for that.
        await(limit::isFinishing);
        assertEquals(1, app.groupSettings.get(groupId).get("frequencyLimit").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(limit).getResultCode());
        // Delivers the limit screen's result to the manage screen, as returning to it would, and
        // the manage screen reads the new limit from it.
        shadowOf(info).receiveResult(opened, Activity.RESULT_OK, shadowOf(limit).getResultIntent());
        assertEquals(1, info.chatLimit);
    }

    @Test
    public void aLimitTheServerRefusesIsToldAndTheScreenStays() throws Exception {
        Activity limit = chooseFriendsOnly(groupInfo("no-such-group"));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("group not found", ShadowToast.getTextOfLatestToast());
        assertFalse(limit.isFinishing());
    }
}
