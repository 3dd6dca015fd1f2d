/*
 * Prepares picked picture files for sending. prepareImageFile keeps formats that can go as they
 * are and converts others to a JPEG next to the source. createThumbnail writes a downscaled JPEG
 * next to the source. Both decode with BitmapFactory and fall back, on decode or write failure, to
 * the original file or to null.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Readies picked pictures for sending. */
public class ImageFileUtils {
    /**
     * A JPEG, PNG or GIF is sent as it is; another picture (HEIF, WebP ...) is written beside it as
     * a JPEG. A file that cannot be decoded is given back unchanged.
     */
    public static File prepareImageFile(String path) {
        File file = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads just the header, filling outMimeType without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String type = options.outMimeType;
        // A null type means the header could not be read, so the file is handed back as it is.
        if (type == null || type.equals("image/jpeg") || type.equals("image/png") || type.equals("image/gif")) return file;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return file;
        // The output sits beside the source with ".jpg" appended, and an existing file at that
        // path is overwritten.
        File jpeg = new File(path + ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return jpeg;
        } catch (IOException e) {
            return file;
        }
    }

    /** A JPEG copy of the picture, at most 640 pixels on its longer side, beside it; null if it cannot be made. */
    public static File createThumbnail(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        // Scales the longer side down to 640 and never up. Example: 1920 by 1080 gives 0.333 and
        // 640 by 360, while 300 by 200 stays 300 by 200.
        float scale = Math.min(1f, 640f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max(1, ...) keeps both sides positive. Example: 6400 by 4 scales to 640 by 0.4,
        // which would round to 0, so the height becomes 1.
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
            Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // The thumbnail path appends ".thumb.jpg", so it never clashes with prepareImageFile's
        // ".jpg" output for the same source.
        File file = new File(path + ".thumb.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
