package com.ixlatro.base.kit.conversation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.remote.ChatManager;

/** The chat with one user or group ("conversation"), titled with its name; the message list and input are not joined yet. */
public class ConversationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        String name = conversation.type == Conversation.ConversationType.Single ? ChatManager.getInstance().getUserDisplayName(conversation.target) : conversation.target;
        setTitle(name);
        TextView text = new TextView(this);
        text.setText(name);
        setContentView(text);
    }
}
