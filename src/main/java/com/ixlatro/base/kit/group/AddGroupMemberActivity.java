/*
 * Reuses the parent's picker and changes only its input and its confirm step. onCreate puts the
 * group's member ids into the intent before the parent reads them, and create adds members instead
 * of opening a chat. The outcome arrives through a GroupViewModel LiveData that is observed on
 * this screen.
 */
package com.ixlatro.base.kit.group;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.conversation.CreateConversationActivity;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.GroupViewModel;
import app.ui.binding.UserItemData;

/**
 * Adds friends to the group ("groupInfo") on the friend picker (CreateConversationActivity's
 * contact list and search): the members start picked for good; confirm adds the friends picked
 * besides them through the IM client and ends the screen with result code 2 (the members changed).
 */
public class AddGroupMemberActivity extends CreateConversationActivity {
    public GroupInfo groupInfo;
    /**
     * Filled before super.onCreate; create uses it to leave present members out of the request.
     */
    public final ArrayList<String> memberIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        if (groupInfo != null) {
            for (GroupMember member : ChatManager.getInstance().getGroupMembers(groupInfo.target, false)) memberIds.add(member.memberId);
            // Must come before super.onCreate, which reads this extra when it fills the view
            // model.
            getIntent().putStringArrayListExtra("currentParticipants", memberIds);
        }
        super.onCreate(savedInstanceState);
        // Without a group, the parent still builds its screen, and then the screen closes at once.
        if (groupInfo == null) finish();
    }

    @Override
    public void create() {
        List<String> ids = new ArrayList<>();
        for (UserItemData user : pickUserViewModel.getSelectedUsers()) {
            if (!memberIds.contains(user.getUserInfo().uid)) ids.add(user.getUserInfo().uid);
        }
        // When only present members are picked, nothing is sent and the screen stays open.
        if (ids.isEmpty()) return;
        // On failure a short error is shown and the screen stays open, so the pick can be
        // confirmed again.
        new ViewModelProvider(this).get(GroupViewModel.class).addGroupMember(groupInfo, ids).observe(this, success -> {
            if (success) {
                setResult(2);
                finish();
            } else {
                Toast.makeText(this, R.string.ERROR, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
