/*
 * Wraps the construction of a FileSystemException carrying the given file name.
 */
package app.ui.binding;

import java.nio.file.FileSystemException;

public final class FileSystemErrors {
    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }
}
