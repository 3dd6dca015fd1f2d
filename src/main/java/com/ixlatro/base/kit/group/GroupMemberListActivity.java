/*
 * Hosts GroupMembersFragment over the whole content area for the group passed as the "groupInfo"
 * parcelable extra.
 */
package com.ixlatro.base.kit.group;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valrenex.chatim.model.GroupInfo;

import app.ui.binding.GroupMembersFragment;

/** The group's ("groupInfo") members with their roles, in GroupMembersFragment. */
public class GroupMemberListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupInfo groupInfo = getIntent().getParcelableExtra("groupInfo");
        // On recreation the fragment manager restores the fragment already added, so adding only
        // on a fresh start avoids a second copy; without a group the screen stays empty instead of
        // closing.
        if (savedInstanceState == null && groupInfo != null) {
            getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, GroupMembersFragment.newInstance(groupInfo)).commit();
        }
    }
}
