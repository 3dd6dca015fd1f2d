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
}
