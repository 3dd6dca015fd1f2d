/*
 * Base for drawing a code's characters into an ARGB_8888 bitmap through its own canvas. Subclasses
 * supply drawText for one character inside a given cell rectangle, using the shared centre-aligned
 * paint and the padding offsets. The bitmap and canvas are made once in the constructor and reused
 * for every character.
 */
package com.obnoro.code.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws a code's characters, one cell at a time, onto a bitmap of the given size; text is centred
 * on the x it is drawn at.
 */
public abstract class BaseTextDrawer {
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int paddingLeft;
    public final int paddingTop;

    public BaseTextDrawer(int w, int h, int paddingLeft, int paddingTop) {
        // ARGB_8888 uses 4 bytes per pixel, so a 200 by 80 drawer holds 64,000 bytes.
        this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(bitmap);
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        // With centre alignment, the x given to a text draw is the glyph's middle: a cell from 0
        // to 40 draws at x 20.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Called once per character with the cell it should fill.
     */
    public abstract void drawText(Rect cellRect, char c);
}
