/*
 * Feeds ScanQRCodeActivity an album pick without running the picker UI. picture() draws a 300 by
 * 300 PNG, either blank or holding a QR code made with ZXing, and wraps it as a one-item
 * LocalMedia list; the test hands that list straight to the picker's result listener, which exists
 * only once the album button has been tapped. A picture without a code must leave the activity
 * open with a toast, while one with a code finishes it with RESULT_OK and the decoded text.
 */
package com.ixlatro.base.kit.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixlatro.base.kit.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ScanQRCodeActivityTest {

    private static ArrayList<LocalMedia> picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A null text leaves the matrix null, which makes every pixel white: a picture with no
        // code in it.
        BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            // The matrix has the same 300 by 300 size as the image, so each pixel maps to one
            // module: set modules are black (0), the rest white.
            for (int y = 0; y < 300; y++) image.setRGB(x, y, code != null && code.get(x, y) ? 0 : 0xffffff);
        }
        File file = File.createTempFile("picked", ".png");
        ImageIO.write(image, "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        return result;
    }

    @Test
    public void anAlbumPictureWithACodeHandsBackItsTextOneWithoutStays() throws Exception {
        ScanQRCodeActivity scan = Robolectric.buildActivity(ScanQRCodeActivity.class).setup().get();
        // The picker ignores a tap within 600 ms of its last one, whose time an earlier test's clock left.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Under Robolectric this moves the clock forward 1000 ms, past the picker's 600 ms window,
        // so the tap that follows counts.
        SystemClock.sleep(1000);
        com.ixviria.qxda.UserInput.tap(scan.findViewById(R.id.albumButton));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picture(null));
        assertFalse(scan.isFinishing());
        assertEquals(scan.getString(R.string.qrDecodeFailed), ShadowToast.getTextOfLatestToast());

        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picture("https://example.org/u/42"));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("https://example.org/u/42", shadowOf(scan).getResultIntent().getStringExtra("SCAN_RESULT"));
    }
}
