/*
 * One list shows two sources: the status notices fill the first positions as bare TextViews, and
 * the conversation rows follow. A row's conversation index is its position minus the notice count.
 * The setters swap in a new list and redraw everything. Binding wires a click to itemListener and
 * a long press to showMenu, whose items forward to onMenuAction. onMenuAction calls ChatManager,
 * and nameOf gives the name for both the row and the menu title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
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
 * its last message and its unread count (hidden at 0); a long press opens the conversation menu.
 */
public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Fragment fragment;
    /**
     * Both lists start empty so counts work before any setter runs; the setters keep the list
     * passed in, not a copy.
     */
    public List<ConversationInfo> conversations = new ArrayList<>();
    public List<StatusNotification> notifications = new ArrayList<>();
    public ConversationItemListener itemListener;

    public ConversationAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This counts conversations only, without the notices.
     */
    public int getDataCount() {
        return conversations.size();
    }

    public void setConversations(List<ConversationInfo> conversations) {
        this.conversations = conversations;
        // notifyDataSetChanged redraws every row because it gives no detail about what changed.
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
        // For example, 2 notices and 5 conversations give 7 rows.
        return notifications.size() + conversations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 notices, positions 0 and 1 are type 0 and position 2 onward is type 1.
        return position < notifications.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated with attach false because RecyclerView attaches the view
        // itself.
        View view = viewType == 0 ? new TextView(parent.getContext())
            : LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_tab_item, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < notifications.size()) {
            ((TextView) holder.itemView).setText(notifications.get(position).showMessage());
            return;
        }
        // With 2 notices, position 2 maps to conversations index 0.
        ConversationInfo info = conversations.get(position - notifications.size());
        // With no last message the digest is empty; otherwise the message content builds the
        // digest from the message.
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.conversation_name_text)).setText(nameOf(info.conversation));
        ((TextView) view.findViewById(R.id.conversation_digest_text)).setText(
            info.lastMessage == null ? "" : info.lastMessage.content.digest(info.lastMessage).getFullMsg());
        TextView unread = view.findViewById(R.id.conversation_unread_text);
        unread.setText(String.valueOf(info.unreadCount));
        // GONE hides a zero count without leaving space for it.
        unread.setVisibility(info.unreadCount > 0 ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind because holders are recycled; each lambda captures
        // this row's info. itemListener is read at click time.
        view.setOnClickListener(v -> {
            if (itemListener != null) itemListener.onItemClick(info);
        });
        view.setOnLongClickListener(v -> {
            showMenu(v, info);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    /** The long-press menu: pin or unpin, mute or unmute, mark read, remove. */
    public PopupWindow showMenu(View anchor, ConversationInfo info) {
        ConversationMenuBinding menu = ConversationMenuBinding.inflate(LayoutInflater.from(anchor.getContext()));
        // The last argument makes the popup focusable, so the back key dismisses it.
        PopupWindow popup = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.titleText.setText(nameOf(info.conversation));
        // Any top greater than 0 counts as pinned; for example, top 1 shows the unpin text.
        menu.topText.setText(info.top > 0 ? R.string.conversation_menu_untop : R.string.conversation_menu_top);
        menu.muteText.setText(info.isSilent ? R.string.conversation_menu_unmute : R.string.conversation_menu_mute);
        // actions and items line up by index, so tapping items[i] runs actions[i]; the labels set
        // above use the same conditions.
        String[] actions = {info.top > 0 ? ConversationMenuAction.CANCEL_STICK_TOP : ConversationMenuAction.STICK_TOP,
            info.isSilent ? ConversationMenuAction.MARK_AS_UNMUTE : ConversationMenuAction.MARK_AS_MUTE,
            ConversationMenuAction.MARK_AS_READ, ConversationMenuAction.REMOVE};
        View[] items = {menu.topItem, menu.muteItem, menu.readItem, menu.removeItem};
        for (int i = 0; i < items.length; i++) {
            // Copying into a local gives each lambda its own action for its iteration.
            String action = actions[i];
            items[i].setOnClickListener(v -> {
                // The popup is dismissed before the action runs.
                popup.dismiss();
                onMenuAction(info.conversation, action);
            });
        }
        popup.showAsDropDown(anchor);
        return popup;
    }

    /** Each action goes to the IM client, whose listeners then reload the list. */
    public static void onMenuAction(Conversation conversation, String action) {
        ChatManager chat = ChatManager.getInstance();
        // An action that matches no case does nothing.
        switch (action) {
            case ConversationMenuAction.STICK_TOP:
            case ConversationMenuAction.CANCEL_STICK_TOP:
                // STICK_TOP sends 1 and CANCEL_STICK_TOP sends 0.
                chat.setConversationTop(conversation, action.equals(ConversationMenuAction.STICK_TOP) ? 1 : 0);
                break;
            case ConversationMenuAction.MARK_AS_MUTE:
            case ConversationMenuAction.MARK_AS_UNMUTE:
                // true mutes the conversation and false unmutes it.
                chat.setConversationSilent(conversation, action.equals(ConversationMenuAction.MARK_AS_MUTE));
                break;
            case ConversationMenuAction.MARK_AS_READ:
                chat.clearUnreadStatus(conversation);
                break;
            case ConversationMenuAction.REMOVE:
                chat.removeConversation(conversation);
                chat.updateConversation(conversation, true);
                break;
        }
    }

    public static String nameOf(Conversation conversation) {
        // Only group conversations look up a group name; every other type gets the user display
        // name for target.
        if (conversation.type == Conversation.ConversationType.Group) {
            GroupInfo group = ChatManager.getInstance().getGroupInfo(conversation.target, false);
            // If the group is unknown to the client or has no name, the raw target id is shown.
            return group == null || group.name == null ? conversation.target : group.name;
        }
        return ChatManager.getInstance().getUserDisplayName(conversation.target);
    }
}
