package com.ixlatro.base.kit.group;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixlatro.base.kit.R;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.GroupViewModel;

/**
 * Adds friends to the group ("groupInfo"): the friends not in it, picked by their names; confirm
 * adds them through the IM client and ends the screen with result code 2 (the members changed).
 */
public class AddGroupMemberActivity extends AppCompatActivity {
    public GroupInfo groupInfo;
    public final List<UserInfo> candidates = new ArrayList<>();
    public ListView listView;
    public Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        if (groupInfo == null) {
            finish();
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        for (UserInfo friend : ChatManager.getInstance().getFriendList(false)) {
            GroupMember member = ChatManager.getInstance().getGroupMember(groupInfo.target, friend.uid);
            if (member == null || member.type == GroupMember.GroupMemberType.Removed) {
                candidates.add(friend);
                adapter.add(friend.getShowName());
            }
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);
        confirmButton = new Button(this);
        confirmButton.setText(R.string.confirm);
        confirmButton.setOnClickListener(v -> addPicked());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(confirmButton);
        layout.addView(listView);
        setContentView(layout);
    }

    private void addPicked() {
        List<String> ids = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < candidates.size(); i++) {
            if (checked.get(i)) ids.add(candidates.get(i).uid);
        }
        if (ids.isEmpty()) return;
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
