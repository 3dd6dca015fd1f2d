package com.lqr.emoji.model;

import java.io.Serializable;

/**
 * Stand-in for LQREmojiLibrary's StickerItem (served only from JitPack): one sticker, named by its
 * file in its category's folder. The category getter is declared under the name its callers use.
 */
public class StickerItem implements Serializable {
    private final String category;
    private final String name;

    public StickerItem(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String ᛱᛱᛱ() {
        return category;
    }

    public String getName() {
        return name;
    }
}
