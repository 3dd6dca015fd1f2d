/*
 * Reads and deletes sticker files in the collect folder. A StickerItem here carries only a file
 * name, and every method rebuilds the full path from StickerManager.getCollectPath.
 */
package app.ui.binding;

import android.content.Context;

import com.lqr.emoji.model.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The stickers the user collected: the files of the collect folder (StickerManager.getCollectPath),
 * named by the time they were added, so the newest come first.
 */
public class StickerRepository {
    public static List<StickerItem> loadCollected(Context context) {
        List<StickerItem> stickers = new ArrayList<>();
        String[] names = new File(StickerManager.getCollectPath(context)).list();
        // File.list returns null when the folder is missing or unreadable; the caller then gets an
        // empty list.
        if (names == null) return stickers;
        // names are times: a longer one is later
        Arrays.sort(names, Comparator.comparingInt(String::length).thenComparing(Comparator.<String>naturalOrder()).reversed());
        for (String name : names) stickers.add(new StickerItem("Collect", name));
        return stickers;
    }

    /** The removed stickers' files leave the collect folder. */
    public static void removeStickers(Context context, List<StickerItem> removeList) {
        for (StickerItem sticker : removeList) {
            // File.delete returns false on failure rather than throwing, so a file that cannot be
            // deleted stays and the loop goes on with the next one.
            new File(StickerManager.getCollectPath(context), sticker.getName()).delete();
        }
    }

    /** The moved stickers are in the folder under addList's names: the files of removeList's names go. */
    public static void moveStickers(Context context, List<StickerItem> addList, List<StickerItem> removeList) {
        removeStickers(context, removeList);
    }
}
