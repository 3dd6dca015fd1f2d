package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qixunda.im.R;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list: the status notices first, then one row per conversation with its name,
 * its last message and its unread count (hidden at 0).
 */
public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Fragment fragment;
    public List<ConversationInfo> conversations = new ArrayList<>();
    public List<StatusNotification> notifications = new ArrayList<>();
    public ConversationItemListener itemListener;

    public ConversationAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getDataCount() {
        return conversations.size();
    }

    public void setConversations(List<ConversationInfo> conversations) {
        this.conversations = conversations;
        notifyDataSetChanged();
    }

    public void setStatusNotifications(List<StatusNotification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    public void setOnItemListener(ConversationItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return notifications.size() + conversations.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < notifications.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == 0 ? new TextView(parent.getContext())
            : LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_tab_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < notifications.size()) {
            ((TextView) holder.itemView).setText(notifications.get(position).showMessage());
            return;
        }
        ConversationInfo info = conversations.get(position - notifications.size());
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.conversation_name_text)).setText(nameOf(info.conversation));
        ((TextView) view.findViewById(R.id.conversation_digest_text)).setText(
            info.lastMessage == null ? "" : info.lastMessage.content.digest(info.lastMessage).getFullMsg());
        TextView unread = view.findViewById(R.id.conversation_unread_text);
        unread.setText(String.valueOf(info.unreadCount));
        unread.setVisibility(info.unreadCount > 0 ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> {
            if (itemListener != null) itemListener.onItemClick(info);
        });
    }

    public static String nameOf(Conversation conversation) {
        if (conversation.type == Conversation.ConversationType.Group) {
            GroupInfo group = ChatManager.getInstance().getGroupInfo(conversation.target, false);
            return group == null ? conversation.target : group.name;
        }
        return ChatManager.getInstance().getUserDisplayName(conversation.target);
    }
}
