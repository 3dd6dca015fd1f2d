/*
 * Shows one group's name as a single text view, read from ChatManager by the "groupId" extra,
 * falling back to the id itself when no info comes back.
 */
package com.ixlatro.base.kit.group;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.remote.ChatManager;

/** A group found by its id (the "groupId" extra, as a scanned group code gives it): its name from ChatManager. */
public class GroupInfoActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupId = getIntent().getStringExtra("groupId");
        GroupInfo groupInfo = ChatManager.getInstance().getGroupInfo(groupId, true);
        TextView nameView = new TextView(this);
        // A null result, such as for an id ChatManager doesn't know, shows the raw id instead of
        // failing on the name field.
        nameView.setText(groupInfo != null ? groupInfo.name : groupId);
        setContentView(nameView);
    }
}
