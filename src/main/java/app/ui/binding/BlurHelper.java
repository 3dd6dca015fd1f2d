package app.ui.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs the bitmap in place; the returned bitmap is the argument itself.
 */
public class BlurHelper {
    // Blurs the given bitmap in place and returns it.
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            // Every native object is released in finally, even if the blur throws.
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            // The allocations will be used to pass in-out parameters to the script.
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // Output matches the input's type, so copyTo fits the source bitmap exactly.
            output = Allocation.createTyped(rs, input.getType());
            // U8_4 is four 8-bit channels per pixel, matching an ARGB_8888 bitmap.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);

            //radius is the amount of blur we want to apply.
            blur.setRadius(radius);
            //This will apply a Gaussian blur mask to the input Allocation and copy the output to the output Allocation
            blur.forEach(output);
            // Copy the blurred pixels back into the source bitmap
            output.copyTo(bitmap);
        } finally {
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
            if (rs != null) {
                rs.destroy();
            }
        }
        return bitmap;
    }
}
