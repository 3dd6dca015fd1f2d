/*
 * Robolectric tests of the profile screen, which is UserInfoActivity holding a
 * UserProfileFragment, opened for a friend from the contacts tab, for a group member, and for the
 * signed-in user. Before each test a fresh pair of users is registered, made friends, and me signs
 * in; MainActivity then opens on the contacts tab and the setup waits until Bob's row is shown.
 * Robolectric records an intent that a tap starts instead of launching it, so each test reads the
 * next started intent and builds that activity itself; profile() does this for the profile screen.
 * Tests then check both the screen and the server's stored data.
 */
package app.ui.binding;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixviria.qxda.UserInput.tap;
import static com.ixviria.qxda.UserInput.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.conversation.ConversationActivity;
import com.ixlatro.base.kit.user.ChangeMyNameActivity;
import com.ixlatro.base.kit.user.SetAliasActivity;
import com.ixlatro.base.kit.user.UserInfoActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.UserInput;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.server.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** A user's profile (UserProfileFragment in UserInfoActivity), reached from the contacts tab. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    private final ImServer im = ImServer.get();
    /**
     * Static, because JUnit makes a new instance for every test; the numbers keep rising, so each
     * test registers names unused by the tests before it.
     */
    private static int next;
    private AppServerStub app;
    private UserInfo me;
    private UserInfo bob;
    private MainActivity main;
    private ContactsFragment tab;

    /** "me" signed in, with the friend Bob on the contacts tab. */
    @Before
    public void signIn() throws Exception {
        // The pre-increment gives me and Bob the same new suffix, as in me3 and bob3.
        me = register("me" + ++next, "Me");
        bob = register("bob" + next, "Bob");
        app = SignedInUser.signIn(me);
        // Bob's request is accepted by me, so Bob is on my contacts tab.
        im.sendFriendRequest(bob.uid, me.uid, "");
        im.acceptFriendRequest(me.uid, bob.uid);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is the contacts tab, as the cast on the next line shows.
        MainTabsTest.tapTab(main.binding.bottomNav, 1);
        tab = (ContactsFragment) main.tabs[1];
        // The contacts list binds rows asynchronously, so the setup polls until a row shows Bob.
        await(() -> row("Bob") != null);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The contacts tab's row showing the name, or null. */
    private View row(String name) {
        RecyclerView list = tab.recyclerView;
        // Only the attached child views are scanned, so a contact scrolled off the screen reads as
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameView = list.getChildAt(i).findViewById(R.id.contact_name_text);
            // contentEquals compares the shown CharSequence directly, without turning it into a
            // String.
            if (nameView != null && name.contentEquals(nameView.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private static UserProfileFragment profile(Intent intent) {
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // UserInfoActivity puts the profile fragment in android.R.id.content, so it is looked up
        // there.
        return (UserProfileFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private UserProfileFragment bobsProfile() {
        tap(row("Bob"));
        // The tap on Bob's row only records its intent, which is turned into the profile screen
        // here.
        return profile(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anAliasSetFromTheProfileShowsInTheContactsTab() throws Exception {
        UserProfileFragment profile = bobsProfile();
        assertEquals("Bob", profile.displayNameText.getText().toString());
        // On a friend's profile, the name item starts the alias screen.
        tap(profile.nameItem);
        Intent next = shadowOf(profile.getActivity()).getNextStartedActivity();
        SetAliasActivity setAlias = Robolectric.buildActivity(SetAliasActivity.class, next).setup().get();
        type(setAlias.aliasInput, "Bobby");
        tap(setAlias.saveButton);
        // Saving the alias finishes that screen, and the contacts tab binds the new name
        // asynchronously, so the test polls for both.
        await(() -> setAlias.isFinishing() && row("Bobby") != null);
        assertTrue(setAlias.isFinishing());
        assertNotNull(row("Bobby"));
        // The alias is stored on the server as part of Bob's info as me sees him.
        assertEquals("Bobby", im.user(bob.uid, me.uid, null).friendAlias);
    }

    @Test
    public void theOwnerRemovingAMemberFromItsGroupProfileHandsBackTheRemovedId() throws Exception {
        // me creates the group with Bob as its only other member, which makes me its owner.
        GroupInfo group = im.createGroup(me.uid, "Team", Collections.singletonList(bob.uid));
        UserProfileFragment profile = profile(new Intent(main, UserInfoActivity.class)
            .putExtra("userInfo", (Parcelable) bob).putExtra("groupId", group.target).putExtra("boolean_key", true));
        MainTabsTest.tapRow(profile.removeMemberItem);
        shadowOf(Looper.getMainLooper()).idle();
        // Removal waits for the confirm dialog's positive choice.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.choice_positive));
        Activity screen = profile.getActivity();
        await(screen::isFinishing);
        // The profile screen finishes with RESULT_OK and hands the removed uid back in the
        // memberIds extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Collections.singletonList(bob.uid), shadowOf(screen).getResultIntent().getStringArrayListExtra("memberIds"));
    }

    @Test
    public void sendMessageOpensTheChatWithThatUser() {
        UserProfileFragment profile = bobsProfile();
        Activity screen = profile.getActivity();
        // The action row starts a single chat with Bob and also finishes the profile screen.
        tap(profile.actionRow);
        Intent next = shadowOf(screen).getNextStartedActivity();
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, next).setup().get();
        assertEquals(new Conversation(Conversation.ConversationType.Single, bob.uid, 0), chat.conversation);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aGenderChosenInTheDialogIsSavedAndShownOnTheOwnProfile() throws Exception {
        // An intent with no userInfo extra opens the signed-in user's own profile: the gender
        // saved below is me's.
        UserProfileFragment profile = profile(new Intent(main, UserInfoActivity.class));
        tap(profile.genderItem);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.choice_list);
        // The choice dialog's list binds its rows asynchronously; it has two rows, and the second
        // reads "男".
        await(() -> items.getChildCount() == 2);
        assertEquals("男", ((TextView) items.getChildAt(1).findViewById(R.id.choice_item_label)).getText().toString());
        tap(items.getChildAt(1));
        String male = profile.getString(ResourcesKit.ResString.genderMale);
        await(() -> male.contentEquals(profile.genderItem.descView.getText()));
        // Tapping the second row (index 1) stores gender 1 on the server for me.
        assertEquals(1, im.user(me.uid, me.uid, null).gender);
        assertEquals(male, profile.genderItem.descView.getText().toString());
    }

    @Test
    public void anAliasSetShowsOnTheOpenProfileAndIndexesTheContactUnderItsLetter() throws Exception {
        UserInput.tap(row("Bob"));
        UserProfileFragment profile = profile(shadowOf(main).getNextStartedActivity());
        UserInput.tap(profile.nameItem);
        SetAliasActivity setAlias = Robolectric.buildActivity(SetAliasActivity.class, shadowOf(profile.getActivity()).getNextStartedActivity()).setup().get();
        UserInput.type(setAlias.aliasInput, "奥托");
        UserInput.tap(setAlias.saveButton);
        // The test waits until the open profile shows the new alias and the contacts tab has a row
        // for it; both update without reopening.
        await(() -> "奥托".contentEquals(profile.displayNameText.getText()) && row("奥托") != null);
        assertEquals("奥托", profile.displayNameText.getText().toString());
        UserItemData bobsItem = tab.adapter.getUsers().stream().filter(item -> item.userInfo.uid.equals(bob.uid)).findFirst().get();
        // The contact with a Chinese alias is indexed under the Latin letter "A".
        assertEquals("A", bobsItem.getLetter());
    }

    @Test
    public void aNameChangedFromTheOwnProfileShowsOnTheProfileAndTheOpenMineTab() throws Exception {
        // Index 2 is the Mine tab, as the cast on the next line shows.
        MainTabsTest.tapTab(main.binding.bottomNav, 2);
        MineFragment mine = (MineFragment) main.tabs[2];
        await(() -> mine.currentUser != null);
        MainTabsTest.tapRow(mine.getView().findViewById(R.id.userInfoLayout));
        UserProfileFragment profile = profile(shadowOf(main).getNextStartedActivity());
        MainTabsTest.tapRow(profile.userNameItem);
        ChangeMyNameActivity changeName = Robolectric.buildActivity(ChangeMyNameActivity.class, shadowOf(profile.getActivity()).getNextStartedActivity()).setup().get();
        // The name form is the first child of the content view; its name input is child 0 and its
        // save button child 1, so they are reached by position.
        ViewGroup form = (ViewGroup) ((ViewGroup) changeName.findViewById(android.R.id.content)).getChildAt(0);
        type((TextView) form.getChildAt(0), "Hanna Winter");
        tap(form.getChildAt(1));
        // The test waits until the name screen has finished and the already-open Mine tab shows
        // the new name; the profile's two fields are then checked as well.
        await(() -> changeName.isFinishing() && "Hanna Winter".contentEquals(mine.nicknameText.getText()));
        assertEquals("Hanna Winter", im.user(me.uid, me.uid, null).displayName);
        assertEquals("Hanna Winter", profile.displayNameText.getText().toString());
        assertEquals("Hanna Winter", profile.userNameItem.descView.getText().toString());
        assertEquals("Hanna Winter", mine.nicknameText.getText().toString());
    }
}
