/*
 * Adapts a java.io.File to the DocumentFile interface, answering most queries by delegating
 * directly to the file. Each child from listFiles, createFile or createDirectory is a new wrapper
 * whose parent is this instance. renameTo swaps the wrapped file, so later calls see the new path.
 * Static helpers map a name to a MIME type and empty a directory tree.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DocumentFileImpl extends DocumentFile {

    public File file;

    public DocumentFileImpl(@Nullable DocumentFile parent, File file) {
        super(parent);
        this.file = file;
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Nullable
    @Override
    public String getType() {
        // Directories report no type; anything else, even a path that does not exist, is typed
        // from its name.
        if (file.isDirectory()) {
            return null;
        } else {
            return getMimeType(file.getName());
        }
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(file);
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public boolean isFile() {
        return file.isFile();
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public long lastModified() {
        return file.lastModified();
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public boolean canRead() {
        return file.canRead();
    }

    @Override
    public boolean canWrite() {
        return file.canWrite();
    }

    @Override
    public boolean delete() {
        // Children go first because File.delete fails on a non-empty directory; the helper's
        // result is ignored and only the final delete decides the return value.
        deleteRecursively(file);
        return file.delete();
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    @Nullable
    public DocumentFile createDirectory(String displayName) {
        File target = new File(file, displayName);
        if (target.isDirectory() || target.mkdir()) {
            return new DocumentFileImpl(this, target);
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public DocumentFile createFile(String mimeType, String displayName) {
        final String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension != null) {
            // For example, text/plain with the name notes gives notes.txt; an unknown MIME type
            // leaves the name unchanged.
            displayName += "." + extension;
        }

        final File target = new File(file, displayName);
        try {
            // The boolean result is not checked, so a file that already exists is still wrapped
            // and returned.
            target.createNewFile();
            return new DocumentFileImpl(this, target);
        } catch (IOException e) {
            Log.w("DocumentFile", "Failed to createFile: " + e);
            return null;
        }
    }

    @Override
    public DocumentFile[] listFiles() {
        final ArrayList<DocumentFile> results = new ArrayList<>();
        final File[] files = file.listFiles();
        if (null != files) {
            for (File fileInDir : files) {
                results.add(new DocumentFileImpl(this, fileInDir));
            }
        }
        return results.toArray(new DocumentFile[results.size()]);
    }

    @Override
    public boolean renameTo(String displayName) {
        // The new name is resolved in the same parent directory, so the file is renamed in place,
        // not moved.
        final File target = new File(file.getParentFile(), displayName);
        if (file.renameTo(target)) {
            file = target;
            return true;
        } else {
            return false;
        }
    }

    public static String getMimeType(String name) {
        final int lastDot = name.lastIndexOf('.');
        if (lastDot >= 0) {
            // Only the text after the last dot is looked up, lowercased: report.final.PDF yields
            // pdf. A name with no dot, or an unrecognised extension, falls back to
            // application/octet-stream.
            final String extension = name.substring(lastDot + 1).toLowerCase();
            final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mime != null) {
                return mime;
            }
        }

        return "application/octet-stream";
    }

    public static boolean deleteRecursively(File dir) {
        boolean flag = true;
        // Works depth first and continues after a failure, returning false if any entry stayed.
        // The directory itself is not removed, and for a plain file listFiles gives null, so true
        // comes back.
        final File[] files = dir.listFiles();
        if (null != files) {
            for (File file : files) {
                if (file.isDirectory()) {
                    flag &= deleteRecursively(file);
                }
                if (!file.delete()) {
                    Log.w("DocumentFile", "Failed to delete " + file);
                    flag = false;
                }
            }
        }
        return flag;
    }

}
