/*
 * Works out which conversation to show, then hosts the matching settings fragment as the whole
 * content. A passed ConversationInfo wins. Otherwise user_id builds a single conversation, or
 * failing that group_id builds a group one, and find looks each up. With none of the three, the
 * screen closes at once. GroupSettingFragment is used for groups, ConversationSettingFragment for
 * every other type.
 */
package com.ixlatro.base.kit.conversation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixviria.qixunda.im.R;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.remote.ChatManager;

import app.ui.binding.ConversationSettingFragment;
import app.ui.binding.GroupSettingFragment;

/**
 * A conversation's details, for the conversation ("conversationInfo") or the user ("user_id") or
 * group ("group_id") it is with: a single chat's settings, or a group chat's.
 */
public class ConversationInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.conversation_info_title);
        ConversationInfo conversationInfo = getIntent().getParcelableExtra("conversationInfo");
        String userId = getIntent().getStringExtra("user_id");
        String groupId = getIntent().getStringExtra("group_id");
        // When both ids are given, user_id wins. Example: only user_id "u1" gives a single
        // conversation for "u1" with 0 as the third argument, which find matches in the list or
        // wraps in a new ConversationInfo.
        if (conversationInfo == null && userId != null) {
            conversationInfo = find(new Conversation(Conversation.ConversationType.Single, userId, 0));
        } else if (conversationInfo == null && groupId != null) {
            conversationInfo = find(new Conversation(Conversation.ConversationType.Group, groupId, 0));
        }
        if (conversationInfo == null) {
            // The return is needed because finish does not stop the rest of onCreate from running.
            finish();
            return;
        }
        // After recreation the fragment manager restores the fragment already shown, so a fragment
        // is added only on first creation.
        if (savedInstanceState == null) {
            Fragment settings = conversationInfo.conversation.type == Conversation.ConversationType.Group
                ? GroupSettingFragment.newInstance(conversationInfo) : ConversationSettingFragment.newInstance(conversationInfo);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, settings).commit();
        }
    }

    /** The IM client's entry for the conversation, or a new one. */
    private static ConversationInfo find(Conversation conversation) {
        // A linear scan using Conversation.equals. A conversation not in the list gets a fresh
        // ConversationInfo, so find never returns null.
        for (ConversationInfo info : ChatManager.getInstance().getConversationList()) {
            if (info.conversation.equals(conversation)) return info;
        }
        return new ConversationInfo(conversation);
    }
}
