/*
 * Three panel events, one method each; a sticker arrives as a category, a name and a path.
 */
package app.ui.binding;

/** Hears the emoji panel: an emoji (or "/DEL") picked, a sticker picked, or the add entry tapped. */
public interface EmojiCallback {
    void onEmojiSelected(String emoji);

    void onStickerSelected(String category, String name, String path);

    void onAddClick();
}
