package com.ixlatro.base.kit.group;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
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
    private static int next;
    private AppServerStub app;
    private UserInfo me;
    private UserInfo bob;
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
        app = SignedInUser.signIn(me);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private GroupSettingFragment settings(String groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationInfoActivity.class).putExtra("group_id", groupId);
        screen = Robolectric.buildActivity(ConversationInfoActivity.class, intent).setup().get();
        return (GroupSettingFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aGroupOfTwoPickedFriendsListsThreeMembersWithTheCreatorAsOwnerAndTakesANewName() throws Exception {
        CreateConversationActivity create = Robolectric.buildActivity(CreateConversationActivity.class).setup().get();
        await(() -> create.contactPickFragment.adapter.getUsers() != null && create.contactPickFragment.adapter.getUsers().size() == 2);
        row(create.contactPickFragment.recyclerView, 0).performClick();
        row(create.contactPickFragment.recyclerView, 1).performClick();
        create.createButton.performClick();
        GroupInfo group = im.searchGroups(me.uid, "").get(0);
        GroupSettingFragment settings = settings(group.target);

        settings.getView().findViewById(R.id.member_list_item).performClick();
        GroupMemberListActivity list = Robolectric.buildActivity(GroupMemberListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        GroupMembersFragment members = (GroupMembersFragment) list.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> members.adapter.getData().size() == 3);
        View owner = row(members.recyclerView, members.adapter.getHeaderLayoutCount());
        assertEquals(3, members.adapter.getData().size());
        assertEquals("me", ((TextView) owner.findViewById(R.id.memberName)).getText().toString());
        assertEquals(list.getString(R.string.group_owner), ((TextView) owner.findViewById(R.id.memberRole)).getText().toString());

        settings.nameItem.performClick();
        SetGroupNameActivity rename = Robolectric.buildActivity(SetGroupNameActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        rename.editText.setText("Team");
        rename.saveButton.performClick();
        await(() -> "Team".equals(settings.nameItem.descView.getText().toString()));
        assertEquals("Team", settings.nameItem.descView.getText().toString());
        assertEquals("Team", im.group(group.target).name);
    }

    @Test
    public void aGroupRenamedThroughItsSettingsShowsTheTipInItsOpenChat() throws Exception {
        GroupInfo group = im.createGroup(me.uid, "Old", Collections.singletonList(bob.uid));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
            .putExtra("conversation", (android.os.Parcelable) new Conversation(Conversation.ConversationType.Group, group.target, 0));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        settings(group.target).nameItem.performClick();
        SetGroupNameActivity rename = Robolectric.buildActivity(SetGroupNameActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        rename.editText.setText("Team");
        rename.saveButton.performClick();
        await(() -> chat.adapter.getItemCount() == 2);
        row(chat.binding.recyclerView, 1);
        TipMessageViewHolder tip = (TipMessageViewHolder) chat.binding.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("me renamed the group to Team", tip.messageText.getText().toString());
    }

    @Test
    public void aMemberWhoIsNotTheOwnerQuitsTheGroupInsteadOfDissolvingIt() throws Exception {
        GroupInfo group = im.createGroup(bob.uid, "Bob's", Collections.singletonList(me.uid));
        GroupSettingFragment settings = settings(group.target);
        assertEquals(screen.getString(R.string.quit_group_button), settings.quitText.getText().toString());

        settings.quitText.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> im.member(group.target, me.uid).type == GroupMember.GroupMemberType.Removed);
        assertEquals(GroupMember.GroupMemberType.Removed, im.member(group.target, me.uid).type);
        assertEquals(0, im.group(group.target).deleted);
        assertEquals(1, im.members(group.target).size());
    }
}
