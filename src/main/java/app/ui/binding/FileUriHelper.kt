/*
 * File operations and intents for the file screens. saveCopy builds its target beside the source
 * and uses copyFile, and both intent builders share files through FileProvider under the app's
 * package name plus ".fileprovider". getFileExtension takes the part after the last dot, so
 * "a.tar.gz" gives ".gz"; fileExists is false for folders.
 */
package app.ui.binding

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/** File helpers for the file screens. */
object FileUriHelper {

    /** Copies sourceFile over targetFile; false when it could not be read or written. */
    fun copyFile(sourceFile: File, targetFile: File): Boolean = try {
        // overwrite replaces an existing target instead of throwing.
        sourceFile.copyTo(targetFile, overwrite = true)
        true
    } catch (e: IOException) {
        // A missing source or an unwritable target raises an IOException subclass, giving false;
        // other exceptions still propagate.
        false
    }

    /** Deletes file; a folder only when recursive, with all it holds. */
    fun deleteFile(file: File, recursive: Boolean): Boolean =
        if (recursive) file.deleteRecursively() else file.delete()

    /** The file's extension with its dot (".png"), or "" when its name has none. */
    fun getFileExtension(file: File): String =
        if (file.extension.isEmpty()) "" else "." + file.extension

    /** Copies the file at path beside it under newName; false when it could not be copied. */
    fun saveCopy(path: String, newName: String): Boolean =
        File(path).let { copyFile(it, File(it.parentFile, newName)) }

    /**
     * A send intent for file, shared through the app's FileProvider and readable by the app it
     * goes to.
     */
    fun getUriForFile(context: Context, file: File): Intent {
        // FileProvider throws IllegalArgumentException if the file lies outside its configured
        // paths.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        return Intent(Intent.ACTION_SEND)
            .setType("*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** A view intent for file, shared through the app's FileProvider, with the type its extension tells. */
    fun getOpenFileIntent(context: Context, file: File): Intent {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** Whether a file is at the path; false for no path. */
    @JvmStatic
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile

    /** The icon a file is shown with; one icon stands for every kind of file. */
    @JvmStatic
    fun getFileIconResId(name: String?): Int = com.ixlatro.base.kit.R.drawable.file_icon
}
