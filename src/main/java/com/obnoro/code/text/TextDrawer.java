/*
 * Draws one character at a fixed horizontal point and a vertically centered baseline inside a cell
 * rectangle, using the paint and canvas inherited from BaseTextDrawer.
 */
package com.obnoro.code.text;

import android.graphics.Paint;
import android.graphics.Rect;

public class TextDrawer extends BaseTextDrawer {

    /**
     * Holds only the baseline from the latest drawText call; each call overwrites it.
     */
    private int textBaseLineY;


    public TextDrawer(int w, int h, int paddingLeft, int paddingTop) {
        super(w, h, paddingLeft, paddingTop);
    }

    @Override
    public void drawText(Rect cellRect, char c) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Sets the baseline so the midpoint of the font's top and bottom lies on the cell's
        // center: with centerY 100, top -40 and bottom 10, the baseline is 100 + 20 - 5 = 115.
        textBaseLineY = (int) (cellRect.centerY() - top / 2 - bottom / 2);
        // The x value is the cell's center; whether the glyph is centered on it depends on the
        // paint's text alignment.
        canvas.drawText(c + "", cellRect.centerX(), textBaseLineY, textPaint);
    }
}
