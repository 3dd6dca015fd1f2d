/*
 * Lists group names in a plain ListView, filled once in onCreate from ChatManager's group search
 * called with an empty keyword.
 */
package com.ixlatro.base.kit.group;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.valrenex.chatim.model.GroupSearchResult;
import com.valrenex.chatim.remote.ChatManager;

/** The groups the user is in, by name (every group's name holds the empty keyword). */
public class GroupListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // The results are read straight from the returned collection during onCreate and the list
        // is never refreshed, so group changes appear only when the screen is opened again.
        for (GroupSearchResult result : ChatManager.getInstance().searchGroups("")) {
            // Only the name goes into the adapter, so a row carries no group id back.
            adapter.add(result.groupInfo.name);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        setContentView(listView);
    }
}
