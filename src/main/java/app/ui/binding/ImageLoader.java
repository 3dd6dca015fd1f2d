package app.ui.binding;

/** The loader StickerManager is given at start to draw sticker pictures with. */
public interface ImageLoader {
}
