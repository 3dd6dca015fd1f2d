/*
 * Builds a group Conversation from the "groupId" extra, asks ChatManager for the messages matching
 * the "groupMemberId" extra in it, and shows each message's digest text in a plain list, loaded
 * once in onCreate.
 */
package com.ixlatro.base.kit.group;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.remote.ChatManager;

/** The messages one member ("groupMemberId") sent in a group ("groupId"), newest first, by their digest. */
public class GroupMemberMessageHistoryActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Conversation conversation = new Conversation(Conversation.ConversationType.Group, getIntent().getStringExtra("groupId"), 0);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (Message message : ChatManager.getInstance().findMessages(conversation, "", true, Integer.MAX_VALUE, 0,
                getIntent().getStringExtra("groupMemberId"))) {
            // Rows keep the order findMessages returns them in; each row is the full text of the
            // digest the content builds for its own message.
            adapter.add(message.content.digest(message).getFullMsg());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        setContentView(listView);
    }
}
