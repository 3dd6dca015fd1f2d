package com.ixlatro.base.kit.conversation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviria.qixunda.im.R;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.remote.ChatManager;

import app.ui.binding.ConversationSettingFragment;

/**
 * A conversation's details, for the conversation ("conversationInfo") or the user ("user_id") or
 * group ("group_id") it is with: a single chat's settings; a group shows its id (its settings are
 * not joined yet).
 */
public class ConversationInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.conversation_info_title);
        ConversationInfo conversationInfo = getIntent().getParcelableExtra("conversationInfo");
        String userId = getIntent().getStringExtra("user_id");
        if (conversationInfo == null && userId != null) {
            conversationInfo = find(new Conversation(Conversation.ConversationType.Single, userId, 0));
        }
        if (conversationInfo != null && conversationInfo.conversation.type == Conversation.ConversationType.Single) {
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ConversationSettingFragment.newInstance(conversationInfo)).commit();
            }
            return;
        }
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("group_id"));
        setContentView(text);
    }

    /** The IM client's entry for the conversation, or a new one. */
    private static ConversationInfo find(Conversation conversation) {
        for (ConversationInfo info : ChatManager.getInstance().getConversationList()) {
            if (info.conversation.equals(conversation)) return info;
        }
        return new ConversationInfo(conversation);
    }
}
