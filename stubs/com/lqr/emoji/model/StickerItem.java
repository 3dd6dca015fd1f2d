package com.lqr.emoji.model;

import java.io.Serializable;

/**
 * Stand-in for LQREmojiLibrary's StickerItem (served only from JitPack): one sticker, named by its
 * file in its category's folder.
 */
public class StickerItem implements Serializable {
    private final String category;
    private final String name;

    public StickerItem(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
