/*
 * Drives a signed-in user's group chats through the group settings screen under Robolectric. Each
 * test starts from a fresh account with two accepted friends, opens ConversationInfoActivity for a
 * group id and waits for GroupSettingFragment to lay out before tapping anything. Robolectric
 * records an activity that a tap starts but does not launch it, so each opened screen is built by
 * hand from the intent the settings activity's shadow reports next. Results are checked both in
 * the views and on ImServer, whose data lasts across tests, so fresh uids keep one test's users
 * and groups out of another's.
 */
package com.ixlatro.base.kit.group;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static com.ixviria.qxda.UserInput.tap;
import static com.ixviria.qxda.UserInput.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.conversation.ConversationActivity;
import com.ixlatro.base.kit.conversation.ConversationInfoActivity;
import com.ixlatro.base.kit.conversation.CreateConversationActivity;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.model.Conversation;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.ui.binding.GroupMembersFragment;
import app.ui.binding.GroupSettingFragment;
import app.ui.binding.SignedInUser;
import app.ui.binding.TipMessageViewHolder;

/** A group chat's settings (ConversationInfoActivity with GroupSettingFragment) and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {
    private final ImServer im = ImServer.get();
    /**
     * Static, so it keeps counting across the new instance JUnit makes for each test: the first
     * test registers gme1, gbob1 and gcarol1, the second gme2 and so on.
     */
    private static int next;
    private AppServerStub app;
    private UserInfo me;
    private UserInfo bob;
    /**
     * Set by settings(); the tests read the screens it goes on to start from its shadow, so
     * settings() must run before any such lookup.
     */
    private ConversationInfoActivity screen;

    @Before
    public void signIn() throws Exception {
        int n = ++next;
        me = register("gme" + n, "Me");
        bob = register("gbob" + n, "Bob");
        UserInfo carol = register("gcarol" + n, "Carol");
        for (UserInfo friend : new UserInfo[]{bob, carol}) {
            im.sendFriendRequest(friend.uid, me.uid, "");
            im.acceptFriendRequest(me.uid, friend.uid);
        }
        // The returned server is what tearDown stops.
        app = SignedInUser.signIn(me);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The group's settings once its members are shown. */
    private GroupSettingFragment settings(String groupId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationInfoActivity.class).putExtra("group_id", groupId);
        screen = Robolectric.buildActivity(ConversationInfoActivity.class, intent).setup().get();
        // The fragment sits in the activity's content container, so it is found by that container
        // id rather than by a tag.
        GroupSettingFragment settings = (GroupSettingFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Waits until the scroll view is shown and has no pending layout, so later taps land on
        // measured views.
        await(() -> settings.scrollView.isShown() && !settings.scrollView.isLayoutRequested());
        return settings;
    }

    /** The row at the position as the list lays it out, once the list has scrolled to it. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition stays null until the scrolled-to row is attached, and
        // the layout check makes sure its bounds are final before it is tapped.
        await(() -> list.findViewHolderForAdapterPosition(position) != null && !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row bound at the position, with the list laid out at a set size: for a row the test reads, not taps. */
    private static View boundRow(RecyclerView list, int position) {
        // Passing 0 as both measure specs means UNSPECIFIED with size 0; the fixed 480 by 2000
        // layout that follows is what makes the list bind rows, without any scrolling.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view, once its scrolling parent has brought it on screen, as a user scrolls to a lower row. */
    private static <T extends View> T scrolledTo(T view) {
        // Passing true as the last argument asks the scrolling parents to jump to the view without
        // animating, so its bounds are final when it is tapped.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view;
    }

    @Test
    public void aGroupOfTwoPickedFriendsListsThreeMembersWithTheCreatorAsOwnerAndTakesANewName() throws Exception {
        CreateConversationActivity create = Robolectric.buildActivity(CreateConversationActivity.class).setup().get();
        // Two users means both friends, Bob and Carol, have loaded into the picker.
        await(() -> create.contactPickFragment.adapter.getUsers() != null && create.contactPickFragment.adapter.getUsers().size() == 2);
        tap(row(create.contactPickFragment.recyclerView, 0));
        tap(row(create.contactPickFragment.recyclerView, 1));
        tap(create.createButton);
        // Since the uids are new, the group just created is the only one an empty search returns
        // for this user.
        GroupInfo group = im.searchGroups(me.uid, "").get(0);
        GroupSettingFragment settings = settings(group.target);

        tap(settings.getView().findViewById(R.id.member_list_item));
        GroupMemberListActivity list = Robolectric.buildActivity(GroupMemberListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        GroupMembersFragment members = (GroupMembersFragment) list.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> members.adapter.getData().size() == 3);
        // Header rows come first in the adapter, so the header count is the position of the first
        // member, expected to be the owner.
        View owner = row(members.recyclerView, members.adapter.getHeaderLayoutCount());
        assertEquals(3, members.adapter.getData().size());
        assertEquals("me", ((TextView) owner.findViewById(R.id.memberName)).getText().toString());
        assertEquals(list.getString(R.string.group_owner), ((TextView) owner.findViewById(R.id.memberRole)).getText().toString());

        tap(settings.nameItem);
        SetGroupNameActivity rename = Robolectric.buildActivity(SetGroupNameActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        type(rename.editText, "Team");
        tap(rename.saveButton);
        // The rename reaches the description asynchronously; the server is checked only after the
        // view has caught up.
        await(() -> "Team".equals(settings.nameItem.descView.getText().toString()));
        assertEquals("Team", settings.nameItem.descView.getText().toString());
        assertEquals("Team", im.group(group.target).name);
    }

    @Test
    public void aGroupRenamedThroughItsSettingsShowsTheTipInItsOpenChat() throws Exception {
        // The group is made directly on the server with Bob as the one member listed, so no UI is
        // needed to create it.
        GroupInfo group = im.createGroup(me.uid, "Old", Collections.singletonList(bob.uid));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
            .putExtra("conversation", (android.os.Parcelable) new Conversation(Conversation.ConversationType.Group, group.target, 0));
        // The chat is open before the rename, so the tip must reach an already open conversation.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        tap(settings(group.target).nameItem);
        SetGroupNameActivity rename = Robolectric.buildActivity(SetGroupNameActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        type(rename.editText, "Team");
        tap(rename.saveButton);
        // Two items are expected, with the rename tip second at position 1.
        await(() -> chat.adapter.getItemCount() == 2);
        // Called only so that the list lays out and binds position 1; the holder is then fetched
        // again with its own type.
        boundRow(chat.binding.recyclerView, 1);
        TipMessageViewHolder tip = (TipMessageViewHolder) chat.binding.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("me renamed the group to Team", tip.messageText.getText().toString());
    }

    @Test
    public void aMemberWhoIsNotTheOwnerQuitsTheGroupInsteadOfDissolvingIt() throws Exception {
        // Bob creates the group, so the signed-in user is a member but not its owner.
        GroupInfo group = im.createGroup(bob.uid, "Bob's", Collections.singletonList(me.uid));
        GroupSettingFragment settings = settings(group.target);
        assertEquals(screen.getString(R.string.quit_group_button), settings.quitText.getText().toString());

        tap(scrolledTo(settings.quitText));
        // Runs the posted work so that the confirmation dialog is showing before its button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Quitting only marks this member Removed; the asserts below expect the group to stay
        // undeleted with one member listed.
        await(() -> im.member(group.target, me.uid).type == GroupMember.GroupMemberType.Removed);
        assertEquals(GroupMember.GroupMemberType.Removed, im.member(group.target, me.uid).type);
        assertEquals(0, im.group(group.target).deleted);
        assertEquals(1, im.members(group.target).size());
    }
}
