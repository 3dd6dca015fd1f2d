/*
 * Builds a multi-choice list of the group's removable members, keeping their ids in candidates at
 * the same positions as the adapter rows. Confirm turns the checked positions into ids and passes
 * them to GroupViewModel.removeMembers; its LiveData answer closes the screen with RESULT_OK or
 * shows an error toast. A missing group closes the screen at once.
 */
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
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.binding.GroupViewModel;

/**
 * Removes members from the group ("groupInfo"): its members but the owner and the user, picked by
 * name; confirm removes them through the IM client (the owner or a manager may) and ends the screen.
 */
public class RemoveGroupMemberActivity extends AppCompatActivity {
    public GroupInfo groupInfo;
    /**
     * Member ids in adapter order: index i here is row i of the list, which removePicked relies on
     * to map checked rows back to ids.
     */
    public final List<String> candidates = new ArrayList<>();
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
        // Members are read once at creation; the owner and the signed-in user are skipped, so
        // neither can ever be checked.
        for (GroupMember member : ChatManager.getInstance().getGroupMembers(groupInfo.target, false)) {
            if (member.type != GroupMember.GroupMemberType.Owner && !member.memberId.equals(ChatManager.getInstance().getUserId())) {
                candidates.add(member.memberId);
                // The shown name is fetched with the group id alongside the member id, and its row
                // index matches the id just added to candidates.
                adapter.add(ChatManager.getInstance().getUserInfo(member.memberId, groupInfo.target, false).getShowName());
            }
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);
        confirmButton = new Button(this);
        confirmButton.setText(R.string.confirm);
        confirmButton.setOnClickListener(v -> removePicked());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(confirmButton);
        layout.addView(listView);
        setContentView(layout);
    }

    private void removePicked() {
        List<String> ids = new ArrayList<>();
        // Positions never touched are absent from the sparse array, and get returns false for
        // them.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < candidates.size(); i++) {
            if (checked.get(i)) ids.add(candidates.get(i));
        }
        // With nothing checked no request is made and the screen stays open.
        if (ids.isEmpty()) return;
        // Each tap starts its own removal request with its own observer tied to this activity's
        // lifecycle.
        new ViewModelProvider(this).get(GroupViewModel.class).removeMembers(groupInfo, ids, null, Collections.singletonList(0)).observe(this, success -> {
            if (success) {
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(this, R.string.ERROR, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
