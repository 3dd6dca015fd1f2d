/*
 * Builds the sticker management list off the main thread: one leading entry for the add tile, then
 * one entry per collected sticker file, in the order StickerRepository returns them.
 */
package app.ui.binding

import android.content.Context
import com.ixlatro.base.base.BaseViewModel2
import com.ixviria.qxda.model.CollectStickerBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import java.io.File

/** The sticker management's list: the add tile, then the collected stickers, newest first. */
class StickerManageViewModel : BaseViewModel2() {

    suspend fun fetchStickers(context: Context): List<CollectStickerBean> {
        // The screen reloads before it hands a delete or move to StickerRepository: the folder is
        // read once that step (on the main thread) is done.
        yield()
        return withContext(Dispatchers.IO) {
            val folder = StickerManager.getCollectPath(context)
            // The add tile is always the first entry, even when loadCollected finds no files or no
            // folder, so the list is never empty. Every entry gets false and 0 as its last
            // arguments.
            listOf(CollectStickerBean(File(folder, StickerManager.ADD_ITEM_NAME), false, 0)) +
                StickerRepository.loadCollected(context).map { CollectStickerBean(File(folder, it.name), false, 0) }
        }
    }
}
