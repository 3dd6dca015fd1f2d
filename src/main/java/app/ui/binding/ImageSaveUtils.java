/*
 * Renders a laid-out view into an ARGB_8888 bitmap, adds a PNG entry under Pictures through the
 * content resolver, and writes the bitmap into that entry. The callback is called once, on the
 * calling thread, before the method returns: either with the new entry's uri on success, or as a
 * failure.
 */
package app.ui.binding;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

/** Saves what a view shows as a PNG in the gallery (MediaStore's Pictures). */
public final class ImageSaveUtils {
    private ImageSaveUtils() {
    }

    public interface SaveCallback {
        void onSaveSuccess(Uri uri);

        void onSaveFailed();
    }

    public static void saveViewToGallery(Context context, View view, SaveCallback callback) {
        // A view that has not been laid out yet has zero size, and a bitmap cannot be made with
        // zero width or height.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            callback.onSaveFailed();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "qrcode_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            callback.onSaveFailed();
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Removes the entry that insert made, so a failed write leaves no empty image behind
            // in the gallery.
            resolver.delete(uri, null, null);
            callback.onSaveFailed();
            return;
        }
        callback.onSaveSuccess(uri);
    }
}
