package com.ixlatro.base.kit.group;

import static app.ui.binding.SignedInUser.await;
import static app.ui.binding.SignedInUser.register;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.conversation.CreateConversationActivity;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.model.GroupInfo;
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

import app.ui.binding.GroupMembersFragment;
import app.ui.binding.SignedInUser;

@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {
    private final ImServer im = ImServer.get();
    private static int next;
    private AppServerStub app;
    private UserInfo me;
    private UserInfo bob;
    private UserInfo carol;

    @Before
    public void signIn() throws Exception {
        int n = ++next;
        me = register("gme" + n, "Me");
        bob = register("gbob" + n, "Bob");
        carol = register("gcarol" + n, "Carol");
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

    @Test
    public void aGroupOfTwoPickedFriendsListsThreeMembersWithTheCreatorAsOwner() throws Exception {
        CreateConversationActivity create = Robolectric.buildActivity(CreateConversationActivity.class).setup().get();
        create.pickUserViewModel.toggleSelection(create.pickUserViewModel.findUser(bob.uid), true);
        create.pickUserViewModel.toggleSelection(create.pickUserViewModel.findUser(carol.uid), true);
        create.create();
        GroupInfo group = ChatManager.getInstance().searchGroups("").get(0).groupInfo;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberListActivity.class);
        intent.putExtra("groupInfo", (android.os.Parcelable) group);
        GroupMemberListActivity list = Robolectric.buildActivity(GroupMemberListActivity.class, intent).setup().get();
        GroupMembersFragment members = (GroupMembersFragment) list.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> members.adapter.getData().size() == 3);
        RecyclerView rows = members.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView firstName = rows.getChildAt(members.adapter.getHeaderLayoutCount()).findViewById(R.id.memberName);
        TextView firstRole = rows.getChildAt(members.adapter.getHeaderLayoutCount()).findViewById(R.id.memberRole);
        assertEquals(3, members.adapter.getData().size());
        assertEquals("me", firstName.getText().toString());
        assertEquals("群主", firstRole.getText().toString());
    }
}
