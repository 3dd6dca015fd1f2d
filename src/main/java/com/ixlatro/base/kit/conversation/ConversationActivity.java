package com.ixlatro.base.kit.conversation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixlatro.base.kit.conversation.file.receive.ReceiveFileActivity;
import com.ixlatro.base.kit.conversation.message.MessageAdapter;
import com.valrenex.chatim.message.FileMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

import app.ui.binding.ConversationBinding;
import app.ui.binding.MessageListener;

/**
 * The chat with one user or group ("conversation"): its messages oldest to newest, marked read
 * while the screen is open, and the input panel that sends new ones.
 */
public class ConversationActivity extends AppCompatActivity implements MessageListener {
    public ConversationBinding binding;
    public MessageAdapter adapter;
    public Conversation conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conversation = getIntent().getParcelableExtra("conversation");
        ChatManager chat = ChatManager.getInstance();
        setTitle(conversation.type == Conversation.ConversationType.Single ? chat.getUserDisplayName(conversation.target) : titleOfGroup());
        binding = ConversationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new MessageAdapter(new ConversationContext(this, conversation));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.mediaClickListener = this::openMedia;
        for (Message message : chat.findMessages(conversation, "", false, Integer.MAX_VALUE, 0, null)) adapter.add(message);
        scrollToFocus(getIntent().getLongExtra("toFocusMessageId", 0));
        chat.clearUnreadStatus(conversation);
        chat.addMessageListener(this);
        binding.inputPanel.setupConversation(conversation, message -> {
            adapter.add(message);
            scrollToEnd();
        });
    }

    /** A file message opens the file screen, which downloads and opens it. */
    private void openMedia(Message message) {
        if (message.content instanceof FileMessageContent) {
            ReceiveFileActivity.Companion.launch(this, conversation, message);
        }
    }

    private String titleOfGroup() {
        com.valrenex.chatim.model.GroupInfo group = ChatManager.getInstance().getGroupInfo(conversation.target, false);
        return group == null || group.name == null ? conversation.target : group.name;
    }

    /** A search's hit (toFocusMessageId, its local id) is scrolled to; without one, the newest. */
    private void scrollToFocus(long messageId) {
        for (int i = 0; messageId != 0 && i < adapter.messages.size(); i++) {
            if (adapter.messages.get(i).message.messageId == messageId) {
                binding.recyclerView.scrollToPosition(i);
                return;
            }
        }
        scrollToEnd();
    }

    private void scrollToEnd() {
        if (adapter.getItemCount() > 0) binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /** A message of this conversation that arrives while the screen is open is shown and marked read. */
    @Override
    public void onMessagesLoaded(List<Message> messages) {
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

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    protected void onDestroy() {
        ChatManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }
}
