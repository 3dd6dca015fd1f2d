/*
 * Draws four mask rectangles around a centred square and a white stroke outline on it, recomputing
 * the sizes from the view on every draw.
 */
package com.ixlatro.base.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The scan screen's overlay: the preview dimmed around a centred square frame to hold the code in. */
public class QRViewfinderView extends View {
    private final Paint mask = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x60000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        // The square's side is two thirds of the shorter side: a 1080x1920 view gives side 720,
        // left 180 and top 600.
        int size = Math.min(width, height) * 2 / 3;
        int left = (width - size) / 2, top = (height - size) / 2;
        // Top band, left and right strips, bottom band: together they cover everything outside the
        // square without overlapping.
        canvas.drawRect(0, 0, width, top, mask);
        canvas.drawRect(0, top, left, top + size, mask);
        canvas.drawRect(left + size, top, width, top + size, mask);
        canvas.drawRect(0, top + size, width, height, mask);
        canvas.drawRect(left, top, left + size, top + size, frame);
    }
}
