/*
 * Puts the text on the system clipboard as a plain-text clip with no label, replacing the current
 * primary clip.
 */
package app.ui.binding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Copies text to the system clipboard. */
object ClipboardUtil {
    fun copyText(context: Context, text: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
