/*
 * A fixed table of code points serves both the panel, which pages through it by position, and text
 * rendering, which asks for a picture per code point. Pictures are drawn fresh on each call and
 * are not cached.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** The emoji the chat panel offers, in page order, each drawn as a picture from its own glyph. */
public class EmojiRegistry {
    /**
     * 28 entries. Values above 0xFFFF become two UTF-16 chars through Character.toChars, and
     * 0x2764 becomes one.
     */
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F61E, 0x1F620, 0x1F622, 0x1F62D, 0x1F631, 0x1F633,
            0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F339, 0x1F389};
    private static final int SIZE = 64;

    public static int getCount() {
        return EMOJI.length;
    }

    /** The emoji at a page position, or null past the end. */
    public static String getEmoji(int position) {
        // Positions -1 and 28 both give null.
        return position >= 0 && position < EMOJI.length ? new String(Character.toChars(EMOJI[position])) : null;
    }

    public static boolean isEmoji(int codePoint) {
        for (int emoji : EMOJI) {
            if (emoji == codePoint) return true;
        }
        return false;
    }

    /** The emoji's glyph on a square picture, or null for a code point that is not one of them. */
    public static Drawable getEmojiDrawable(Context context, int codePoint) {
        if (!isEmoji(codePoint)) return null;
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size is 80% of 64, which is 51.2 px; the glyph is drawn centred at x 32 with its
        // baseline at y 51.2, leaving room below for descenders.
        paint.setTextSize(SIZE * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(bitmap).drawText(new String(Character.toChars(codePoint)), SIZE / 2f, SIZE * 0.8f, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // Explicit bounds give the drawable its 64 px size when it is placed in text.
        drawable.setBounds(0, 0, SIZE, SIZE);
        return drawable;
    }
}
