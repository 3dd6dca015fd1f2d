package com.ixlatro.base.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.setting.SelectChatLimitAct;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.remote.ChatManager;

import app.ui.binding.ConversationSettingFragment;

/**
 * A conversation's details, for the conversation ("conversationInfo") or the user ("user_id") or
 * group ("group_id") it is with: a single chat's settings; a group shows its id and its chat limit
 * row (its other settings are not joined yet).
 */
public class ConversationInfoActivity extends AppCompatActivity {
    public static final int CHAT_LIMIT = 1;
    /** The group's chat limit as SelectChatLimitAct last handed it back. */
    public int chatLimit;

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
        String groupId = conversationInfo != null ? conversationInfo.conversation.target : getIntent().getStringExtra("group_id");
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(groupId);
        rows.addView(text);
        TextView limit = new TextView(this);
        limit.setText(R.string.CHAT_LIMIT_TITLE);
        limit.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectChatLimitAct.class)
            .putExtra("group_id", groupId).putExtra(SelectChatLimitAct.CHAT_LIMIT_KEY, chatLimit), CHAT_LIMIT));
        rows.addView(limit);
        setContentView(rows);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHAT_LIMIT && resultCode == RESULT_OK && data != null) {
            chatLimit = data.getIntExtra(SelectChatLimitAct.CHAT_LIMIT_KEY, chatLimit);
        }
    }

    /** The IM client's entry for the conversation, or a new one. */
    private static ConversationInfo find(Conversation conversation) {
        for (ConversationInfo info : ChatManager.getInstance().getConversationList()) {
            if (info.conversation.equals(conversation)) return info;
        }
        return new ConversationInfo(conversation);
    }
}
