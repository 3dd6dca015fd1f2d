/*
 * Loads the file into a Bitmap, copies its ARGB pixels into an int array and gives ZXing a
 * luminance source binarized by HybridBinarizer. MultiFormatReader then tries each format it
 * supports.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/** Reads the QR code (or bar code) in a picture file with ZXing. */
public final class QRCodeDecoder {
    private QRCodeDecoder() {
    }

    /** The code found in the picture at path, or null when the file is no picture or holds none. */
    public static Result decode(String path) {
        // decodeFile gives null for a missing or undecodable file, which ends the attempt early.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // One int per pixel: a 1000×800 picture needs 800,000 ints, about 3.2 MB, on top of the
        // bitmap itself.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER gives up speed for a more thorough scan, which helps when the code is small
        // or skewed in a photo.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
