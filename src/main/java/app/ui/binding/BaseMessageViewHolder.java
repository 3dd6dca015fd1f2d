/*
 * Base holder for one chat row: it keeps the row's message data and builds a long-press menu by
 * reflection. Every public method marked @MenuAction is a candidate; createMenuItem turns its tag
 * into an entry or drops it. Subclasses enable copy and forward by overriding canCopy and
 * canForward. The checks and actions read the data stored by onBind.
 */
package app.ui.binding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.conversation.ConversationContext;
import com.ixlatro.base.kit.conversation.forward.ForwardActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A chat row drawn by its own holder: the contents it draws are named in its {@link MessageTypes},
 * and the message list builds it with (context, adapter, itemView).
 */
public abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {
    public final ConversationContext context;
    /** The screen the row is in (the same as context). */
    public final ConversationContext fragment;
    public final RecyclerView.Adapter adapter;
    /**
     * Set by onBind; it is null until the first bind.
     */
    public MessageViewHolderData data;

    public BaseMessageViewHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.context = context;
        this.fragment = context;
        this.adapter = adapter;
        // Every row gets the long-press menu; showMenu's result tells the view whether the press
        // was handled.
        itemView.setOnLongClickListener(this::showMenu);
    }

    public void onBind(MessageViewHolderData data, int position) {
        // Stored before bindData runs, so the subclass and any later menu action see the same
        // message.
        this.data = data;
        bindData(data);
    }

    public void bindData(MessageViewHolderData data) {
    }

    /**
     * The long-press menu item for a tag (text, icon, colour), or null when the row has none for it:
     * copy ("clip") and forward where {@link #canCopy} and {@link #canForward} allow them.
     */
    public MenuItem createMenuItem(Context context, String tag) {
        // Copy and forward both start disabled, because canCopy and canForward return false here;
        // a subclass turns each one on by overriding it.
        if ("clip".equals(tag) && canCopy(data, tag)) {
            return new MenuItem(context.getString(R.string.clipLabel), MenuIcons.clipIcon, MenuIcons.clipColor);
        } else if ("forward".equals(tag) && canForward(data, tag)) {
            return new MenuItem(context.getString(R.string.forward), R.drawable.ic_forward, R.color.menu_text_color);
        }
        return null;
    }

    /** The long-press menu: the row's {@link MenuAction} methods that have a menu item, by priority; a tap runs one. */
    public boolean showMenu(View view) {
        List<Method> actions = new ArrayList<>();
        List<MenuItem> items = new ArrayList<>();
        // getMethods lists public methods, inherited ones included, so copyText and forwardMessage
        // are candidates in every subclass alongside the subclass's own actions.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(MenuAction.class)) actions.add(method);
        }
        // Lowest priority first, so copy (1) comes before forward (2).
        actions.sort(Comparator.comparingInt(method -> method.getAnnotation(MenuAction.class).priority()));
        // Loops over a copy, because removing from the list being looped over would throw.
        // Afterwards actions and items line up index for index, and the tap handler relies on
        // that.
        for (Method method : new ArrayList<>(actions)) {
            MenuItem item = createMenuItem(view.getContext(), method.getAnnotation(MenuAction.class).tag());
            if (item == null) actions.remove(method);
            else items.add(item);
        }
        // With no entry left, the press is not consumed and no popup appears.
        if (items.isEmpty()) return false;
        PopupWindow popup = new PopupWindow(view.getContext());
        // A background is set so the popup can close on an outside touch.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        View content = View.inflate(view.getContext(), R.layout.popup_menu_list, null);
        RecyclerView list = content.findViewById(R.id.recycler_view);
        PopupMenuAdapter menuAdapter = new PopupMenuAdapter(items, view.getContext());
        // position is the tapped entry's index, which maps straight to the action at the same
        // index.
        menuAdapter.setOnItemClickListener(position -> {
            popup.dismiss();
            try {
                // Each action must be public and take (View, MessageViewHolderData); a failure
                // inside it is rethrown unchecked.
                actions.get(position).invoke(this, itemView, data);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
            // The listener is a Kotlin function, so it must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(menuAdapter);
        popup.setContentView(content);
        popup.showAsDropDown(view, 0, 0);
        return true;
    }

    /** Copies the row's text (its content's digest). */
    @MenuAction(priority = 1, tag = "clip")
    public void copyText(View itemView, MessageViewHolderData wh) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the full text of the content's digest on the clipboard as plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText("messageContent", wh.message.content.digest(wh.message).getFullMsg()));
    }

    /** Opens ForwardActivity, which sends the message to the conversation picked there. */
    @MenuAction(priority = 2, tag = "forward")
    public void forwardMessage(View itemView, MessageViewHolderData wh) {
        Intent intent = new Intent(context.getContext(), ForwardActivity.class);
        // The message must be Parcelable to travel as an extra; any other message fails this cast.
        intent.putExtra("message", (Parcelable) wh.message);
        context.getContext().startActivity(intent);
    }

    /** Whether the row's long-press menu offers forwarding; str is the menu item's tag. */
    public boolean canForward(MessageViewHolderData data, String str) {
        // Override to return true for rows whose message may be forwarded.
        return false;
    }

    /** Whether the row's long-press menu offers copying; str is the menu item's tag. */
    public boolean canCopy(MessageViewHolderData data, String str) {
        return false;
    }
}
