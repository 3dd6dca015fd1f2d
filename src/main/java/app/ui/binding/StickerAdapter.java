/*
 * Builds a grid cell for each emoji EmojiRegistry reports, plus one final delete cell, each a
 * centred TextView of the given width and height. The last cell shows "⌫" but reports "/DEL" to
 * the callback, so callers tell deletion from an emoji by that string.
 */
package app.ui.binding;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The emoji page's grid: each emoji of EmojiRegistry, then the delete entry ("/DEL"); a tap goes to the callback. */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final EmojiCallback callback;
    private final int itemWidth;
    private final int itemHeight;

    public StickerAdapter(Context context, EmojiCallback callback, int itemWidth, int itemHeight) {
        this.context = context;
        this.callback = callback;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the delete cell, so with 20 emoji, positions 0 to 19 are emoji and
        // position 20 is delete.
        return EmojiRegistry.getCount() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String emoji = position < EmojiRegistry.getCount() ? EmojiRegistry.getEmoji(position) : "/DEL";
        ((TextView) holder.itemView).setText(position < EmojiRegistry.getCount() ? emoji : "⌫");
        holder.itemView.setOnClickListener(v -> {
            // A null callback makes taps do nothing. The string is captured at each bind, so a
            // recycled cell reports its current value.
            if (callback != null) callback.onEmojiSelected(emoji);
        });
    }
}
