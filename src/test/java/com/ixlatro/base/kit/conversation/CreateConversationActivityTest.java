/*
 * Robolectric tests for the contact picker that starts a chat: it lists friends under letter
 * headers, turns two or more picks into a group and a single pick into a one-to-one chat, and
 * refuses picks past a limit. openThePicker makes three friends and waits until the picker's
 * adapter lists all three. The row helpers poll until the RecyclerView has laid out a row. Tests
 * then tap rows and the create button, and check the IM server's groups, members and
 * conversations.
 */
package com.ixlatro.base.kit.conversation;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixviria.qxda.UserInput.tap;
import static com.ixviria.qxda.UserInput.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;
import com.ixviria.qxda.UserInput;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.server.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SignedInUser;

@RunWith(RobolectricTestRunner.class)
public class CreateConversationActivityTest {
    private final ImServer im = ImServer.get();
    private static int next;
    private AppServerStub app;
    private UserInfo me;
    private CreateConversationActivity screen;

    /** Me, signed in, with the friends Ann, bob and 张三, on the picker with its friends listed. */
    @Before
    public void openThePicker() throws Exception {
        // The prefix counter keeps Me's id unique in each test.
        me = register("picker" + ++next, "Me");
        app = SignedInUser.signIn(me);
        // Each friend asks and Me accepts, making all three friends of Me.
        for (UserInfo friend : new UserInfo[]{register("zs", "张三"), register("bob", "bob"), register("ann", "Ann")}) {
            im.sendFriendRequest(friend.uid, me.uid, "");
            im.acceptFriendRequest(me.uid, friend.uid);
        }
        screen = Robolectric.buildActivity(CreateConversationActivity.class).setup().get();
        // The list fills asynchronously, so every test starts only after all three friends are
        // present.
        await(() -> screen.contactPickFragment.adapter.getUsers() != null && screen.contactPickFragment.adapter.getUsers().size() == 3);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The list's row at the position, once the window has laid it out. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the row has been laid out, so the
        // helper polls for it first.
        try {
            await(() -> list.findViewHolderForAdapterPosition(position) != null);
        } catch (InterruptedException e) {
            // Wrapping the interrupt as an AssertionError lets tests without a throws clause call
            // this helper.
            throw new AssertionError(e);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(int position) {
        return row(screen.contactPickFragment.recyclerView, position);
    }

    private String text(int position, int id) {
        TextView view = row(position).findViewById(id);
        // A hidden view counts as an empty string, so a row whose letter header is not visible
        // compares as " name".
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void theContactListShowsTheFriendsUnderTheirLetters() {
        // Rows sort by their letter: Ann under A, bob under B, and the third friend's name under
        // Z, so it comes last.
        assertEquals("A Ann", text(0, R.id.contact_letter_text) + " " + text(0, R.id.contact_name_text));
        assertEquals("B bob", text(1, R.id.contact_letter_text) + " " + text(1, R.id.contact_name_text));
        assertEquals("Z 张三", text(2, R.id.contact_letter_text) + " " + text(2, R.id.contact_name_text));
    }

    @Test
    public void twoPickedFriendsMakeAGroupWithThem() {
        tap(row(0));
        tap(row(1));
        // Tapping a row checks its check box.
        assertTrue(((CheckBox) row(1).findViewById(R.id.contact_check_box)).isChecked());
        tap(screen.createButton);
        List<GroupInfo> groups = im.searchGroups(me.uid, "");
        assertEquals(1, groups.size());
        // The group name joins the picked names in list order with the separator shown.
        assertEquals("Ann、bob", groups.get(0).name);
        List<String> members = new ArrayList<>();
        for (GroupMember member : im.members(groups.get(0).target)) members.add(member.memberId);
        // Member order is the creator first, then the picked friends.
        assertEquals(List.of(me.uid, "ann", "bob"), members);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oneTappedTwiceIsUnpickedAndAnotherMakesASingleChat() {
        tap(row(0));
        // A second tap on the same row unpicks it, which leaves only row 2 picked, so create makes
        // a single chat with "zs" and no group.
        tap(row(0));
        tap(row(2));
        tap(screen.createButton);
        assertTrue(im.searchGroups(me.uid, "").isEmpty());
        Conversation single = new Conversation(Conversation.ConversationType.Single, "zs", 0);
        boolean found = false;
        // The |= keeps found true once any conversation matches.
        for (ConversationInfo info : im.conversations(me.uid)) found |= info.conversation.equals(single);
        assertTrue(found);
    }

    @Test
    public void aSearchResultPastTheMaxCountIsRefusedWithTheDialog() {
        // With the limit at 1 and Ann already picked, picking bob from the search results would
        // make two selections.
        screen.pickUserViewModel.maxCount = 1;
        tap(row(0));
        type(screen.searchEdit, "b");
        // Search results are shown in the user-pick fragment's own list, not in the contact list.
        tap(row(screen.userPickFragment.getRecyclerView(), 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("最多只能选择1人", shadowOf(dialog).getMessage().toString());
        // The refused user stays unselected, and Ann remains the only pick.
        assertFalse(screen.pickUserViewModel.findUser("bob").isSelected());
        assertEquals(1, screen.pickUserViewModel.getSelectedUsers().size());
    }

    /** The picker's row at position as the screen shows it, once the looper drew the list. */
    private View shownRow(int position) {
        // Unlike row(), this drains the main looper once instead of polling, then reads the row
        // directly.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.contactPickFragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aGroupStartedFromThePickerOpensItsChatAndIsListedAtOnce() throws Exception {
        // The main activity is built first so that its conversation tab already exists when the
        // group is created and can pick up the new conversation.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.ui.binding.ConversationListFragment tab = (app.ui.binding.ConversationListFragment) main.tabs[0];
        UserInput.tap(shownRow(0));
        UserInput.tap(shownRow(1));
        UserInput.tap(screen.createButton);
        // Creating the group starts the chat screen; its intent carries the new conversation.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
        Conversation group = opened.getParcelableExtra("conversation");
        assertEquals("Ann、bob", im.group(group.target).name);
        // The conversation tab updates asynchronously; it must list exactly the new group.
        await(() -> tab.conversationAdapter.getDataCount() == 1);
        assertEquals(group, tab.conversationAdapter.conversations.get(0).conversation);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, opened).setup().get();
        // Built from the same intent, the chat screen's adapter holds exactly one item.
        assertEquals(1, chat.adapter.getItemCount());
    }
}
