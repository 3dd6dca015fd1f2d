package app.ui.binding

import java.io.File
import java.io.IOException

/** File helpers for the file screens. */
object FileUriHelper {

    /** Copies sourceFile over targetFile; false when it could not be read or written. */
    fun copyFile(sourceFile: File, targetFile: File): Boolean = try {
        sourceFile.copyTo(targetFile, overwrite = true)
        true
    } catch (e: IOException) {
        false
    }

    /** Whether a file is at the path; false for no path. */
    @JvmStatic
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile

    /** The icon a file is shown with; one icon stands for every kind of file. */
    @JvmStatic
    fun getFileIconResId(name: String?): Int = com.ixlatro.base.kit.R.drawable.file_icon
}
