/*
 * Builds one chat screen from the "conversation" extra. It inflates ConversationBinding, shows the
 * chat name, fills MessageAdapter with the stored messages, and scrolls to the requested message
 * or to the end. It then clears the unread count and starts listening for incoming messages and
 * group updates. Sent messages reach the list through the input panel's callback and received ones
 * through onMessagesLoaded; both end with scrollToEnd. Both listeners are registered on
 * ChatManager in onCreate and removed in onDestroy.
 */
package com.ixlatro.base.kit.conversation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.conversation.file.receive.ReceiveFileActivity;
import com.ixlatro.base.kit.conversation.message.MessageAdapter;
import com.valrenex.chatim.message.FileMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

import app.ui.binding.BaseApplication;
import app.ui.binding.ConversationAdapter;
import app.ui.binding.ConversationBinding;
import app.ui.binding.GroupUpdateListener;
import app.ui.binding.MessageListener;

/**
 * The chat with one user or group ("conversation"): its messages oldest to newest, marked read
 * while the screen is open, and the input panel that sends new ones.
 */
public class ConversationActivity extends AppCompatActivity implements MessageListener, GroupUpdateListener {
    public ConversationBinding binding;
    public MessageAdapter adapter;
    public Conversation conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below reads conversation, so the intent must carry it; a missing extra throws
        // on first use.
        conversation = getIntent().getParcelableExtra("conversation");
        ChatManager chat = ChatManager.getInstance();
        binding = ConversationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showTitle();
        // Registered before the adapter exists. That works because onGroupInfoUpdate only touches
        // the title.
        chat.addGroupUpdateListener(this);
        findViewById(R.id.chatBackButton).setOnClickListener(v -> finish());
        // The settings control (imageView): a single chat's or a group's settings.
        boolean group = conversation.type == Conversation.ConversationType.Group;
        // Example: a group with target "g1" passes null and "g1" as the last two arguments; a
        // single chat with "u1" passes "u1" and null.
        binding.imageView.setOnClickListener(v -> BaseApplication.showConversationInfo(this, null,
                group ? null : conversation.target, group ? conversation.target : null));
        adapter = new MessageAdapter(new ConversationContext(this, conversation));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Media taps in message rows come back to openMedia.
        adapter.mediaClickListener = this::openMedia;
        // Every message the lookup returns is appended in the order returned. The list must be
        // full before scrollToFocus, which searches it by position.
        for (Message message : chat.findMessages(conversation, "", false, Integer.MAX_VALUE, 0, null)) adapter.add(message);
        // A missing extra gives 0, which scrollToFocus treats as no target, so the view scrolls to
        // the end.
        scrollToFocus(getIntent().getLongExtra("toFocusMessageId", 0));
        chat.clearUnreadStatus(conversation);
        // Listening starts only after the initial load and the unread clear.
        chat.addMessageListener(this);
        // A message is appended when the panel reports it sent, and the view then jumps to it.
        binding.inputPanel.setupConversation(conversation, message -> {
            adapter.add(message);
            scrollToEnd();
        });
    }

    /** A file message opens the file screen, which downloads and opens it. */
    private void openMedia(Message message) {
        // Other content types do nothing here.
        if (message.content instanceof FileMessageContent) {
            ReceiveFileActivity.Companion.launch(this, conversation, message);
        }
    }

    /** The title bar shows the chat's name. */
    private void showTitle() {
        String name = ConversationAdapter.nameOf(conversation);
        setTitle(name);
        ((TextView) findViewById(R.id.chatTitle)).setText(name);
    }

    /** A group renamed while its chat is open gets its new name in the title. */
    @Override
    public void onGroupInfoUpdate(List<GroupInfo> groups) {
        for (GroupInfo group : groups) {
            // Null entries and other groups are skipped. For a single chat nothing ever matches,
            // because the type check fails.
            if (group != null && conversation.type == Conversation.ConversationType.Group && conversation.target.equals(group.target)) showTitle();
        }
    }

    /** A search's hit (toFocusMessageId, its local id) is scrolled to; without one, the newest. */
    private void scrollToFocus(long messageId) {
        // A messageId of 0 ends the loop before its first pass. Example: with ids 5, 9 and 12
        // loaded and a focus of 9, the list scrolls to position 1. An id that was not loaded falls
        // through to scrollToEnd.
        for (int i = 0; messageId != 0 && i < adapter.messages.size(); i++) {
            if (adapter.messages.get(i).message.messageId == messageId) {
                binding.recyclerView.scrollToPosition(i);
                return;
            }
        }
        scrollToEnd();
    }

    private void scrollToEnd() {
        // With no items there is no last position, so nothing scrolls.
        if (adapter.getItemCount() > 0) binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /** A message of this conversation that arrives while the screen is open is shown and marked read. */
    @Override
    public void onMessagesLoaded(List<Message> messages) {
        // Messages for other chats are ignored. A batch that adds any messages scrolls and clears
        // unread once, not once per message.
        boolean added = false;
        for (Message message : messages) {
            if (conversation.equals(message.conversation)) {
                adapter.add(message);
                added = true;
            }
        }
        if (added) {
            scrollToEnd();
            ChatManager.getInstance().clearUnreadStatus(conversation);
        }
    }

    /**
     * Count changes are not shown on this screen.
     */
    @Override
    public void onCountChanged(int count) {
    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed before super.onDestroy, so ChatManager stops delivering to
        // this screen as it goes away.
        ChatManager.getInstance().removeMessageListener(this);
        ChatManager.getInstance().removeGroupUpdateListener(this);
        super.onDestroy();
    }
}
