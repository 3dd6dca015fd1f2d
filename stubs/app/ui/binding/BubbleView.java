package app.ui.binding;

/*
 * Stand-in for HappyBubble's BubbleLayout (com.xujiaji.happybubble, served only from JitPack),
 * under the name DialogHelper calls it by: a frame drawn as a rounded bubble with a pointer
 * ("look") on the side facing its anchor.
 */

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int lookLength;
    private int lookWidth;
    private int bubbleRadius;
    private int bubblePadding;
    /** True while the pointer is on the bottom edge (bubble above its anchor). */
    private boolean lookDown = true;

    public BubbleView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
    }

    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        applyPadding();
    }

    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
    }

    public void setBubbleRadius(int bubbleRadius) {
        this.bubbleRadius = bubbleRadius;
    }

    public void setBubblePadding(int bubblePadding) {
        this.bubblePadding = bubblePadding;
        applyPadding();
    }

    void setLookDown(boolean lookDown) {
        this.lookDown = lookDown;
        applyPadding();
    }

    private void applyPadding() {
        int top = bubblePadding + (lookDown ? 0 : lookLength);
        int bottom = bubblePadding + (lookDown ? lookLength : 0);
        setPadding(bubblePadding, top, bubblePadding, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float top = lookDown ? 0 : lookLength;
        float bottom = lookDown ? h - lookLength : h;
        path.reset();
        path.addRoundRect(new RectF(0, top, w, bottom), bubbleRadius, bubbleRadius, Path.Direction.CW);
        // The pointer is always centred on the top or bottom edge here; HappyBubble's BubbleLayout
        // can place it on any side at a chosen offset.
        float cx = w / 2f;
        if (lookDown) {
            path.moveTo(cx - lookWidth / 2f, bottom);
            path.lineTo(cx, h);
            path.lineTo(cx + lookWidth / 2f, bottom);
        } else {
            path.moveTo(cx - lookWidth / 2f, top);
            path.lineTo(cx, 0);
            path.lineTo(cx + lookWidth / 2f, top);
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
