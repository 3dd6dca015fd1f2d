package app.ui.binding;

import android.content.Context;

import com.lqr.emoji.model.StickerItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The stickers the user collected, named one a line in the collect file. */
public class StickerRepository {
    public static List<StickerItem> loadCollected(Context context) {
        List<StickerItem> stickers = new ArrayList<>();
        try {
            for (String name : Files.readAllLines(new File(StickerManager.getCollectPath(context)).toPath())) {
                if (!name.trim().isEmpty()) stickers.add(new StickerItem("Collect", name.trim()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stickers;
    }
}
