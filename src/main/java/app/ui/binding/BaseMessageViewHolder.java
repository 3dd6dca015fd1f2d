package app.ui.binding;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.conversation.ConversationContext;

/**
 * A chat row drawn by its own holder: the contents it draws are named in its {@link MessageTypes},
 * and the message list builds it with (context, adapter, itemView).
 */
public abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {
    public final ConversationContext context;
    /** The screen the row is in (the same as context). */
    public final ConversationContext fragment;
    public final RecyclerView.Adapter adapter;
    public MessageViewHolderData data;

    public BaseMessageViewHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.context = context;
        this.fragment = context;
        this.adapter = adapter;
    }

    public void onBind(MessageViewHolderData data, int position) {
        this.data = data;
        bindData(data);
    }

    public void bindData(MessageViewHolderData data) {
    }

    /** The long-press menu item for a tag (text, icon, colour), or null when the row has none for it. */
    public TextRange createMenuItem(Context context, String tag) {
        return null;
    }

    /** Whether the row's long-press menu offers forwarding; str is the menu item's tag. */
    public boolean canForward(MessageViewHolderData data, String str) {
        return false;
    }

    /** Whether the row's long-press menu offers copying; str is the menu item's tag. */
    public boolean canCopy(MessageViewHolderData data, String str) {
        return false;
    }
}
