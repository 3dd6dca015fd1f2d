/*
 * Splits its height into equal cells, one per entry in LETTERS, drawing each letter centred in its
 * cell and mapping a touch's y to the same cell. touchIndex remembers the last reported cell, so a
 * slide reports a letter only when the cell changes. Any action other than down or move resets it
 * and calls hideOverlay.
 */
package com.ixlatro.base.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The contact list's index bar: "↑", "☆", A to Z and "#" down its height. Touching or sliding over
 * a letter reports it once; lifting the finger asks to hide the overlay.
 */
public class QuickIndexBar extends View {
    public static final String[] LETTERS = {"↑", "☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);

        void hideOverlay();
    }

    public interface OnIndexListener {
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterUpdateListener listener;
    /**
     * -1 means no letter has been reported in the current gesture.
     */
    private int touchIndex = -1;

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        // Text is 80% of the cell height or the width, whichever is smaller, so letters fit a
        // narrow bar.
        paint.setTextSize(Math.min(cell, getWidth()) * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            // Each baseline sits a fifth of a cell above the bottom of its cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same cell math as drawing: on a 580 px bar with 29 letters each cell is 20 px, so y 45
        // maps to index 2, "A"; max keeps a zero height from dividing by zero.
        int index = (int) (event.getY() * LETTERS.length / Math.max(getHeight(), 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A finger above or below the bar gives an index out of range, which is ignored
                // and keeps the last letter.
                if (index != touchIndex && index >= 0 && index < LETTERS.length) {
                    touchIndex = index;
                    if (listener != null) listener.onLetterUpdate(LETTERS[index]);
                }
                break;
            // Up, cancel and every other action end the gesture.
            default:
                touchIndex = -1;
                if (listener != null) listener.hideOverlay();
                break;
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }
}
