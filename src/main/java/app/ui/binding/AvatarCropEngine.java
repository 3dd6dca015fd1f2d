package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The avatar picker's crop: the middle square of the picture, written to the picker's destination
 * and handed back to it as a crop screen would (no crop screen is served: uCrop is not).
 */
public class AvatarCropEngine implements CropFileEngine {
    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent data = new Intent();
        int resultCode = Activity.RESULT_OK;
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(srcUri);
             OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(destinationUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                    .putExtra("com.yalantis.ucrop.ImageWidth", side)
                    .putExtra("com.yalantis.ucrop.ImageHeight", side);
        } catch (Exception e) {
            resultCode = 96;
            data.putExtra("com.yalantis.ucrop.Error", e);
        }
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
