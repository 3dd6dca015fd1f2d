/*
 * Robolectric tests that drive the conversation settings screen and the friend-alias edit screen
 * against the in-process IM server, then check the server's state and the contacts tab. Before
 * each test, signIn registers two fresh users and signs in as "me", and tearDown stops the app
 * server stub afterwards. Asynchronous results are polled with await before anything is asserted.
 */
package com.ixlatro.base.kit.conversation;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static com.ixviria.qxda.UserInput.tap;
import static com.ixviria.qxda.UserInput.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixlatro.base.kit.conversation.detail.EditFriendInfoAct;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.model.LoginResult;
import com.ixviria.qxda.UserInput;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.message.TextMessageContent;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;
import com.valrenex.chatim.server.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.ui.binding.MainTabsTest;
import app.ui.binding.AudioConfig;
import app.ui.binding.SignedInUser;
import app.ui.binding.ContactsFragment;
import app.ui.binding.ConversationSettingFragment;
import app.ui.binding.LoginService;

@RunWith(RobolectricTestRunner.class)
public class ConversationSettingsTest {
    private final ImServer im = ImServer.get();
    /**
     * Static so the counter survives across test instances; each test's user ids get a new suffix
     * (sme1, sme2, …), so users from earlier tests never share an id.
     */
    private static int next;
    private AppServerStub app;
    private UserInfo me;
    private UserInfo bob;

    @Before
    public void signIn() throws Exception {
        int n = ++next;
        me = register("sme" + n, "Me");
        bob = register("sbob" + n, "Bob");
        app = SignedInUser.signIn(me);
    }

    @After
    public void tearDown() {
        // Stopping the stub lets the next test's signIn start a fresh one.
        app.stop();
    }

    @Test
    public void aSingleChatsSettingsPinMuteAndClearItsMessages() throws Exception {
        Conversation chat = new Conversation(Conversation.ConversationType.Single, bob.uid, 0);
        // The chat needs one stored message, otherwise the clear step below would pass without
        // removing anything.
        ChatManager.getInstance().sendMessage(chat, new TextMessageContent("hello"), null);
        await(() -> im.findMessages(me.uid, chat, "", false, 10, 0, null).size() == 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationInfoActivity.class);
        intent.putExtra("user_id", bob.uid);
        // setup() runs the activity through create, start and resume, so the settings fragment is
        // already attached in the content container when it is looked up.
        ConversationInfoActivity screen = Robolectric.buildActivity(ConversationInfoActivity.class, intent).setup().get();
        ConversationSettingFragment settings = (ConversationSettingFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);

        tap(settings.topSwitch);
        tap(settings.silentSwitch);
        // Pinning is stored as the integer 1 rather than a boolean, while muting is a boolean
        // flag.
        assertEquals(1, im.conversation(me.uid, chat, false).top);
        assertTrue(im.conversation(me.uid, chat, false).isSilent);

        tap(settings.getView().findViewById(R.id.clearItem));
        // The clear item's confirmation dialog is shown through the main looper, so the looper is
        // drained before getLatestDialog is called.
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.choice_positive));
        await(() -> im.findMessages(me.uid, chat, "", false, 10, 0, null).isEmpty());
        assertEquals(0, im.findMessages(me.uid, chat, "", false, 10, 0, null).size());
        // The app server stub records each history-save request; the first one must name Bob as
        // the peer whose messages were cleared.
        assertEquals(bob.uid, app.historySaves.get(0).get("userId").getAsString());
    }

    @Test
    public void aFriendsAliasSavedOnItsEditScreenShowsInTheContactsTab() throws Exception {
        // Bob asks and Me accepts, which makes them friends, so the contacts tab later lists
        // exactly one user.
        im.sendFriendRequest(bob.uid, me.uid, "");
        im.acceptFriendRequest(me.uid, bob.uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditFriendInfoAct.class);
        intent.putExtra("user_id", bob.uid);
        EditFriendInfoAct screen = Robolectric.buildActivity(EditFriendInfoAct.class, intent).setup().get();
        type(screen.mBinding.inputText, "Bobby");
        tap(screen.tvRightAction);
        // Saving finishes the screen asynchronously, so the test polls until it is finishing.
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is the contacts tab; its adapter fills in later, hence the await for exactly
        // one user.
        MainTabsTest.tapTab(main.binding.bottomNav, 1);
        ContactsFragment tab = (ContactsFragment) main.tabs[1];
        await(() -> tab.adapter.getUsers() != null && tab.adapter.getUsers().size() == 1);
        // The saved alias takes the place of Bob's display name.
        assertEquals("Bobby", tab.adapter.getUsers().get(0).getUserInfo().getShowName());
    }
}
