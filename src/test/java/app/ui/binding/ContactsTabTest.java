/*
 * Runs the contacts screens against ImServer and an AppServerStub. Each test signs in a fresh user
 * and creates friend requests or friendships directly on the IM server. It then checks that
 * FriendRequestListActivity and MainActivity's contacts tab show them and act on taps. Each UI
 * check first uses await until the state it reads is there.
 */
package app.ui.binding;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixviria.qxda.UserInput.tap;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixlatro.base.kit.contact.newfriend.FriendRequestListActivity;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.model.LoginResult;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;
import com.valrenex.chatim.server.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {
    private final ImServer im = ImServer.get();
    /**
     * Static, so it keeps counting across the per-test instances JUnit creates, giving each test a
     * new user name such as me1, then me2.
     */
    private static int next;
    private AppServerStub app;
    private UserInfo me;

    /** Signs "me" in on the app server (its session cookie) and on the IM server. */
    @Before
    public void signIn() throws Exception {
        me = register("me" + ++next, "Me");
        app = SignedInUser.signIn(me);
    }

    @After
    public void tearDown() {
        // Stops the stub that signIn returned, so each test works with its own.
        app.stop();
    }

    @Test
    public void aRequestAcceptedOnTheNewFriendsScreenMakesBothFriends() throws Exception {
        UserInfo asker = register("asker", "Asker");
        // The request exists on the server before the screen is created.
        im.sendFriendRequest(asker.uid, me.uid, "hi");
        FriendRequestListActivity screen = Robolectric.buildActivity(FriendRequestListActivity.class).setup().get();
        FriendRequestFragment requests = screen.fragment;
        // Waits until row 0 is bound before it is read, since the list fills after the screen is
        // set up.
        await(() -> requests.recyclerView.findViewHolderForAdapterPosition(0) != null);
        FriendRequestViewHolder row = (FriendRequestViewHolder) requests.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Asker", row.nameView.getText().toString());
        assertEquals("hi", row.reasonView.getText().toString());
        tap(row.acceptButton);
        // Waits for both the server-side friendship and the hidden accept button. The reverse
        // direction is then asserted to show that the friendship holds both ways.
        await(() -> im.isFriend(me.uid, asker.uid) && row.acceptButton.getVisibility() == View.GONE);
        assertTrue(im.isFriend(asker.uid, me.uid));
        assertEquals(View.GONE, row.acceptButton.getVisibility());
    }

    @Test
    public void aRequestArrivingWhileTheNewFriendsScreenIsOpenShowsOnIt() throws Exception {
        FriendRequestListActivity screen = Robolectric.buildActivity(FriendRequestListActivity.class).setup().get();
        FriendRequestFragment requests = screen.fragment;
        // The empty layout shows before any request; the request sent afterwards must reach the
        // already open screen.
        assertEquals(View.VISIBLE, requests.emptyLayout.getVisibility());
        UserInfo asker = register("later", "Later");
        im.sendFriendRequest(asker.uid, me.uid, "hello");
        await(() -> requests.recyclerView.findViewHolderForAdapterPosition(0) != null);
        FriendRequestViewHolder row = (FriendRequestViewHolder) requests.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Later", row.nameView.getText().toString());
        assertEquals(View.GONE, requests.emptyLayout.getVisibility());
    }

    @Test
    public void theContactsTabListsFriendsByLetterAndItsNewFriendsEntryOpensTheRequests() throws Exception {
        for (UserInfo friend : new UserInfo[]{register("zs", "张三"), register("bob", "bob")}) {
            // Each pair becomes friends by a request from the friend followed by an accept from
            // the signed-in user.
            im.sendFriendRequest(friend.uid, me.uid, "");
            im.acceptFriendRequest(me.uid, friend.uid);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTabsTest.tapTab(main.binding.bottomNav, 1);
        ContactsFragment tab = (ContactsFragment) main.tabs[1];
        await(() -> tab.adapter.getUsers() != null && tab.adapter.getUsers().size() == 2);
        // Users come back ordered with bob, under letter B, first and the friend with the Chinese
        // name second.
        assertEquals("B", tab.adapter.getUsers().get(0).getLetter());
        assertEquals("张三", tab.adapter.getUsers().get(1).getUserInfo().displayName);
        await(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // RecyclerView position 0 is the new-friends entry, not bob, who is index 0 of getUsers.
        // That is why this tap must start FriendRequestListActivity.
        tap(tab.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(FriendRequestListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
