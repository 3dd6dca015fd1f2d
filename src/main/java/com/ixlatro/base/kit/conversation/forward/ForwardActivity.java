package com.ixlatro.base.kit.conversation.forward;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/** Forwards the message it is given ("message") to the conversation tapped in the list, then closes. */
public class ForwardActivity extends FragmentActivity {
    public ListView listView;
    public List<ConversationInfo> conversations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Message message = getIntent().getParcelableExtra("message");
        ChatManager chat = ChatManager.getInstance();
        conversations = chat.getConversationList();
        List<String> titles = new ArrayList<>();
        for (ConversationInfo info : conversations) {
            Conversation c = info.conversation;
            GroupInfo group = c.type == Conversation.ConversationType.Group ? chat.getGroupInfo(c.target, false) : null;
            titles.add(group != null && group.name != null ? group.name : c.type == Conversation.ConversationType.Group ? c.target : chat.getUserDisplayName(c.target));
        }
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            chat.sendMessage(conversations.get(position).conversation, message.content, null);
            finish();
        });
        setContentView(listView);
    }
}
