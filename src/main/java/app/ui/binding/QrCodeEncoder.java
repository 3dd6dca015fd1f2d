/*
 * createQrCode asks ZXing for a square bit matrix and paints each module black or white into a
 * pixel array, then builds a bitmap from it. When a logo is given, it is drawn centred onto a
 * mutable copy. The method returns null when ZXing cannot encode the content.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** Draws a QR code with ZXing; a logo, if given, covers the middle fifth (high error correction keeps it readable). */
public final class QrCodeEncoder {
    private QrCodeEncoder() {
    }

    public static Bitmap createQrCode(String content, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of one module keeps a thin quiet zone around the code, inside the requested
        // size.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        // size must be positive; the array holds one ARGB pixel for each point of the size by size
        // square.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap made from a pixel array is immutable, while a Canvas needs a mutable one,
            // hence the copy.
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // With size 500 the logo becomes 100 px wide and sits from 200 to 300 on both axes,
            // scaled to fill that square.
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            new Canvas(result).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
            return result;
        }
        return bitmap;
    }
}
