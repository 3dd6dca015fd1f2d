package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.conversation.ConversationContext;

/**
 * A chat row drawn by its own holder: the contents it draws are named in its {@link MessageTypes},
 * and the message list builds it with (context, adapter, itemView).
 */
public abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {
    public final ConversationContext context;
    public final RecyclerView.Adapter adapter;
    public MessageViewHolderData data;

    public BaseMessageViewHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.context = context;
        this.adapter = adapter;
    }

    public void onBind(MessageViewHolderData data, int position) {
        this.data = data;
        bindData(data);
    }

    public void bindData(MessageViewHolderData data) {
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
