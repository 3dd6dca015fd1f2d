/*
 * Lists the names of the file messages in the conversation passed in, in the order findMessages
 * returns them, on a plain list built in code.
 */
package com.ixlatro.base.kit.conversation.file;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.valrenex.chatim.message.FileMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.remote.ChatManager;

/** The files sent and received in one conversation ("conversation"), newest first, by name. */
public class FileRecordActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // The query runs once here, and the list does not change while the screen is open.
        // Non-file contents are skipped, so the list is empty when no file was sent.
        for (Message message : ChatManager.getInstance().findMessages(conversation, "", true, Integer.MAX_VALUE, 0, null)) {
            if (message.content instanceof FileMessageContent) adapter.add(((FileMessageContent) message.content).getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        setContentView(listView);
    }
}
