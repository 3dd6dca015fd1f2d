/*
 * Keeps the rows in a list fed by add, which appends or replaces by uid and notifies only the
 * affected position. getItemViewType scans HOLDERS for the first class whose MessageTypes
 * annotation lists the content's class and returns its index, or a negative code for media and
 * other contents. onCreateViewHolder turns that index back into a layout and a holder built by
 * reflection, and turns the negative codes into a RowHolder over a row binding. onBindViewHolder
 * then binds by holder kind, and RowHolder fills its row from the content.
 */
package com.ixlatro.base.kit.conversation.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.conversation.ConversationContext;
import com.valrenex.chatim.message.FileMessageContent;
import com.valrenex.chatim.message.MediaMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.MessageContent;
import com.valrenex.chatim.message.SoundMessageContent;
import com.valrenex.chatim.message.TypingMessageContent;
import com.valrenex.chatim.remote.ChatManager;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.binding.ArticlesViewHolder;
import app.ui.binding.BaseMessageViewHolder;
import app.ui.binding.MediaMessageRowBinding;
import app.ui.binding.MessageRowBinding;
import app.ui.binding.MessageTypes;
import app.ui.binding.MessageViewHolderData;
import app.ui.binding.QuoteTextHolder;
import app.ui.binding.RelativeDateFormatter;
import app.ui.binding.TipMessageViewHolder;

/**
 * The conversation's messages, oldest first. A content named in a holder's {@link MessageTypes}
 * goes to that holder (QuoteTextHolder's texts in the row with the sender and time); media and
 * other contents go to the row bindings, which show the sender, the time and the content.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The holders with their own layouts, in the order their view types are numbered. */
    static final List<Class<? extends BaseMessageViewHolder>> HOLDERS = Arrays.asList(TipMessageViewHolder.class, ArticlesViewHolder.class, QuoteTextHolder.class);
    /**
     * Indexed like HOLDERS: the layout at i is inflated for the holder at i, so both must grow
     * together in the same order.
     */
    static final int[] HOLDER_LAYOUTS = {R.layout.conversation_item_tip, R.layout.articleitem, R.layout.messagerowwithavatar};
    /**
     * Negative so they never clash with a HOLDERS index; onCreateViewHolder treats any value below
     * 0 as a row binding.
     */
    static final int MEDIA = -2, OTHER = -3;

    /**
     * Row order is the order of add, and index i is adapter position i.
     */
    public final List<MessageViewHolderData> messages = new ArrayList<>();
    private final ConversationContext context;
    /** Called when a media row is tapped. */
    public MediaClickListener mediaClickListener;

    public interface MediaClickListener {
        void onMediaClick(Message message);
    }

    public MessageAdapter(ConversationContext context) {
        this.context = context;
    }

    /** Adds a message at the end, or puts it in the place of the row with its uid (a recalled message). */
    public void add(Message message) {
        // A typing notice tells that the other side is writing; it is not a row.
        if (message.content instanceof TypingMessageContent) return;
        for (int i = 0; i < messages.size(); i++) {
            // A uid of 0 never matches, so such messages are always appended. For example, a
            // message with uid 7 that is already at position 3 replaces that row, and only row 3
            // is redrawn.
            if (message.messageUid != 0 && messages.get(i).message.messageUid == message.messageUid) {
                messages.set(i, new MessageViewHolderData(message));
                notifyItemChanged(i);
                return;
            }
        }
        messages.add(new MessageViewHolderData(message));
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        MessageContent content = messages.get(position).message.content;
        for (int i = 0; i < HOLDERS.size(); i++) {
            // The first match wins, so a content listed by two holders goes to the earlier one; a
            // content named by QuoteTextHolder gives type 2. Every class in HOLDERS needs the
            // MessageTypes annotation, because it is read here without a null check.
            if (Arrays.asList(HOLDERS.get(i).getAnnotation(MessageTypes.class).value()).contains(content.getClass())) return i;
        }
        // These are contents that no holder names: media subclasses get the media row, and
        // everything else gets the plain row.
        return content instanceof MediaMessageContent ? MEDIA : OTHER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType >= 0) {
            View itemView = inflater.inflate(HOLDER_LAYOUTS[viewType], parent, false);
            try {
                // Each holder needs a public constructor taking a ConversationContext, an adapter
                // and the item view; a missing or throwing constructor ends in an
                // IllegalStateException that wraps the cause.
                return HOLDERS.get(viewType).getConstructor(ConversationContext.class, RecyclerView.Adapter.class, View.class)
                        .newInstance(context, this, itemView);
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        }
        // Every non-negative code has already returned above, so only MEDIA picks the media
        // binding and every other code gets the plain row.
        ViewBinding binding = viewType == MEDIA ? MediaMessageRowBinding.inflate(inflater, parent, false)
                : MessageRowBinding.inflate(inflater, parent, false);
        return new RowHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageViewHolderData data = messages.get(position);
        if (holder instanceof BaseMessageViewHolder) {
            ((BaseMessageViewHolder) holder).onBind(data, position);
            // These lines run after onBind, so the name and time views end up showing the
            // adapter's sender name and date.
            if (holder instanceof QuoteTextHolder) {
                ((TextView) holder.itemView.findViewById(R.id.textName)).setText(senderName(data.message));
                ((TextView) holder.itemView.findViewById(R.id.textTime)).setText(time(data.message));
            }
        } else {
            ((RowHolder) holder).bind(data.message);
        }
    }

    static String senderName(Message message) {
        return ChatManager.getInstance().getUserDisplayName(message.sender);
    }

    /**
     * The timestamp is shown in RelativeDateFormatter's with-year form; both holder kinds use this
     * and senderName.
     */
    static String time(Message message) {
        return RelativeDateFormatter.formatDateWithYear(message.timestamp);
    }

    /** A row drawn by one of the row bindings. */
    public class RowHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        RowHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Message message) {
            if (binding instanceof MediaMessageRowBinding) {
                MediaMessageRowBinding row = (MediaMessageRowBinding) binding;
                // The media binding is chosen only for MediaMessageContent, so this cast holds.
                MediaMessageContent media = (MediaMessageContent) message.content;
                row.captionText.setText(senderName(message));
                row.timeText.setText(time(message));
                // Shows a file's name, a sound's duration with a trailing quote mark (12 gives
                // 12"), or any other media's digest.
                row.sizeText.setText(media instanceof FileMessageContent ? ((FileMessageContent) media).getName()
                        : media instanceof SoundMessageContent ? ((SoundMessageContent) media).getDuration() + "\""
                        : media.digest(message).getFullMsg());
                row.thumbnailView.setImageBitmap(media.getThumbnail());
                // The local path is preferred over the remote URL when both exist.
                String path = media.localPath != null ? media.localPath : media.remoteUrl;
                // Only image-like media load into the large image. Files, sounds and media with no
                // path clear it, because a recycled row may still hold an earlier image or
                // request.
                if (!(media instanceof FileMessageContent || media instanceof SoundMessageContent) && path != null) {
                    Glide.with(context).load(path).into(row.imageView);
                } else {
                    Glide.with(context).clear(row.imageView);
                    row.imageView.setImageDrawable(null);
                }
                // The listener field is read at tap time, so a listener set after binding still
                // takes effect.
                row.container.setOnClickListener(v -> {
                    if (mediaClickListener != null) mediaClickListener.onMediaClick(message);
                });
            } else {
                MessageRowBinding row = (MessageRowBinding) binding;
                row.nameText.setText(senderName(message));
                row.timeText.setText(time(message));
                // Plain rows show the content only as its digest's full message.
                row.statusText.setText(message.content.digest(message).getFullMsg());
            }
        }
    }
}
