/*
 * Implements DocumentFile over a document URI that belongs to a storage-access tree. Property
 * reads go to DocumentsHelper on every call with the stored context and URI, while create, delete,
 * rename and listing go through DocumentsContract and turn failures into null, false or an empty
 * array instead of throwing. Children and new documents become TreeDocumentFile instances with
 * this object as parent and the same context.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.util.ArrayList;

@RequiresApi(21)
public class TreeDocumentFile extends DocumentFile {
    public Context mContext;
    /**
     * Not final: renameTo replaces it with the URI the provider returns.
     */
    public Uri mUri;

    public TreeDocumentFile(@Nullable DocumentFile parent, Context context, Uri uri) {
        super(parent);
        this.mContext = context;
        this.mUri = uri;
    }

    @Override
    @Nullable
    public DocumentFile createFile(String mimeType, String displayName) {
        // A failed create yields null from createDocument, which is passed on; a success is
        // wrapped with this object as parent.
        Uri result = createDocument(this.mContext, this.mUri, mimeType, displayName);
        if (result != null) {
            return new TreeDocumentFile(this, this.mContext, result);
        }
        return null;
    }

    @Override
    @Nullable
    public DocumentFile createDirectory(String displayName) {
        // This MIME type is the DocumentsContract directory type, so the provider creates a folder
        // instead of a file.
        Uri result = createDocument(this.mContext, this.mUri, "vnd.android.document/directory", displayName);
        if (result != null) {
            return new TreeDocumentFile(this, this.mContext, result);
        }
        return null;
    }

    @Override
    public Uri getUri() {
        return this.mUri;
    }

    @Override
    @Nullable
    public String getName() {
        // Nothing is cached; each getter asks DocumentsHelper again, so results reflect the
        // document's current state.
        return DocumentsHelper.getName(this.mContext, this.mUri);
    }

    @Override
    @Nullable
    public String getType() {
        return DocumentsHelper.getType(this.mContext, this.mUri);
    }

    @Override
    public boolean isDirectory() {
        return DocumentsHelper.isDirectory(this.mContext, this.mUri);
    }

    @Override
    public boolean isFile() {
        return DocumentsHelper.isFile(this.mContext, this.mUri);
    }

    @Override
    public boolean isVirtual() {
        return DocumentsHelper.isVirtual(this.mContext, this.mUri);
    }

    @Override
    public long lastModified() {
        return DocumentsHelper.lastModified(this.mContext, this.mUri);
    }

    @Override
    public long length() {
        return DocumentsHelper.length(this.mContext, this.mUri);
    }

    @Override
    public boolean canRead() {
        return DocumentsHelper.canRead(this.mContext, this.mUri);
    }

    @Override
    public boolean canWrite() {
        return DocumentsHelper.canWrite(this.mContext, this.mUri);
    }

    @Override
    public boolean delete() {
        try {
            // Any exception from the provider becomes false.
            return DocumentsContract.deleteDocument(this.mContext.getContentResolver(), this.mUri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean exists() {
        return DocumentsHelper.exists(this.mContext, this.mUri);
    }

    @Override
    public DocumentFile[] listFiles() {
        ContentResolver resolver = this.mContext.getContentResolver();
        // getDocumentId runs outside the try, so a URI without a document id makes listFiles throw
        // instead of returning an empty array.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(this.mUri, DocumentsContract.getDocumentId(this.mUri));
        ArrayList<Uri> results = new ArrayList<>();
        Cursor c = null;
        try {
            // Only the document_id column is read. A null cursor fails at moveToNext and is
            // caught, giving an empty result; an error mid-loop keeps the children already
            // collected.
            c = resolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while (c.moveToNext()) {
                String documentId = c.getString(0);
                Uri childUri = DocumentsContract.buildDocumentUriUsingTree(this.mUri, documentId);
                results.add(childUri);
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            // Runs whether the query succeeded or not, and handles a null cursor.
            closeQuietly(c);
        }
        Uri[] result = results.toArray(new Uri[results.size()]);
        DocumentFile[] resultFiles = new DocumentFile[result.length];
        // Each child URI is wrapped with this object as parent; no further query is made here.
        for (int i = 0; i < result.length; i++) {
            resultFiles[i] = new TreeDocumentFile(this, this.mContext, result[i]);
        }
        return resultFiles;
    }

    @Override
    public boolean renameTo(String displayName) {
        try {
            // The provider may return a different URI; storing it keeps later calls pointed at the
            // renamed document. On null or an exception mUri stays unchanged and false is
            // returned.
            Uri newUri = DocumentsContract.renameDocument(this.mContext.getContentResolver(), this.mUri, displayName);
            if (newUri != null) {
                this.mUri = newUri;
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Nullable
    public static Uri createDocument(Context context, Uri self, String mimeType, String displayName) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // Creates the document under the parent URI self; any exception becomes null.
            return DocumentsContract.createDocument(resolver, self, mimeType, displayName);
        } catch (Exception e) {
            return null;
        }
    }

    public static void closeQuietly(@Nullable AutoCloseable closeable) {
        if (closeable != null) {
            try {
                // Runtime exceptions propagate, while checked exceptions from close are dropped.
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception e) {
            }
        }
    }
}
