package com.lqr.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lqr.emoji.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.EmojiCallback;
import app.ui.binding.StickerGroup;
import app.ui.binding.StickerManager;

/**
 * Stand-in for LQREmojiLibrary's sticker grid adapter (served only from JitPack): the stickers of a
 * category, then those of an extra group, each drawn from its file; a tap hands the sticker to the
 * callback (the add tile, StickerManager.ADD_ITEM_NAME, asks it to add).
 * View types 0 and 1 are headers, which this grid has none of.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final EmojiCallback callback;
    private final List<StickerItem> stickers = new ArrayList<>();

    public StickerAdapter(Context context, EmojiCallback callback, StickerGroup category, StickerGroup extra) {
        this.context = context;
        this.callback = callback;
        stickers.addAll(category.getStickers());
        stickers.addAll(extra.getStickers());
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        int size = StickerManager.dp2px(64);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StickerItem sticker = stickers.get(position);
        String path = StickerManager.getInstance().getStickerPath(sticker.getCategory(), sticker.getName());
        Glide.with(context).load(path).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            if (callback == null) return;
            if (StickerManager.ADD_ITEM_NAME.equals(sticker.getName())) callback.onAddClick();
            else callback.onStickerSelected(sticker.getCategory(), sticker.getName(), path);
        });
    }
}
