/*
 * A named sticker group with an icon, a visibility flag and an in-memory list of StickerItem.
 * Reads treat a null list as empty, and out-of-range positions return null instead of throwing.
 */
package app.ui.binding;

import com.lqr.emoji.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

public class StickerGroup {
    public String name;
    public String icon;
    public boolean visible;
    /**
     * Serialization skips this transient field, which is why the count and presence checks guard
     * against null.
     */
    public transient List<StickerItem> stickers = new ArrayList<>();

    public StickerGroup(String name, String icon, boolean visible) {
        this.name = name;
        this.icon = icon;
        this.visible = visible;
    }

    public int getStickerCount() {
        if (stickers != null && !stickers.isEmpty()) {
            return stickers.size();
        } else {
            return 0;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StickerItem getSticker(int position) {
        // Negative or too-large positions give null. With three stickers, position 3 returns null.
        if (position >= 0 && position < getStickerCount()) {
            return stickers.get(position);
        } else {
            return null;
        }
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public String getIcon() {
        return icon;
    }

    public boolean hasStickers() {
        return stickers != null && !stickers.isEmpty();
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void replaceStickers(List<StickerItem> stickerItems) {
        // Replaces the contents in place, so a list already obtained from getStickers sees the new
        // items.
        stickers.clear();
        stickers.addAll(stickerItems);
    }
}
