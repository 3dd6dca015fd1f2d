/*
 * Acts as the picker's crop engine without opening a screen. It reads the picked picture, cuts its
 * centred square, writes that as a JPEG to the picker's destination and calls the fragment's
 * onActivityResult directly. The extras it sets mimic a finished crop. Any exception along the way
 * is instead reported to the same fragment as a crop error.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The picker's crop step for an avatar: the picture's centred square is written to the picker's
 * destination, and the picker is handed the result as a crop screen would (no crop screen is
 * served: uCrop is not).
 */
public class ImageCropEngine implements CropFileEngine {
    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // One Intent serves both outcomes: output details on success, the exception on failure.
        Intent data = new Intent();
        // try-with-resources closes both streams, including when decoding or writing throws.
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(srcUri);
             OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(destinationUri)) {
            // A source that cannot be decoded leaves picture null, and the exception that follows
            // is reported through the catch as a crop error.
            Bitmap picture = BitmapFactory.decodeStream(in);
            int side = Math.min(picture.getWidth(), picture.getHeight());
            // Example: a 1200 by 800 picture gives side 800 and offsets 200 and 0, keeping the
            // middle 800 by 800.
            Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
            // Quality 90 JPEG, whatever the source format was.
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            data.putExtra("output", destinationUri);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side);
            data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
            // Called synchronously inside onStartCrop, with the same requestCode, so the picker
            // handles it as it would a crop screen's result.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            // The caught exception itself travels in the extras, with the result code the picker
            // treats as a crop error.
            data.putExtra(Crop.EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data);
        }
    }
}
