/*
 * Fades the paint alpha of a single line segment over the run of an Android view Animation, and
 * draws that segment on a canvas. The constructor splits the endpoints into a midpoint and two
 * vectors relative to it. draw uses only the vectors, so the line is drawn around the canvas's
 * current origin. startFade sets both alpha endpoints and then starts the animation. Each
 * applyTransformation call blends them linearly into the shared paint.
 */
package app.ui.binding;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class StrokeLineAnimation extends Animation {

    public final Paint paint = new Paint();
    public PointF midPoint;
    public PointF startVector;
    public PointF endVector;
    /**
     * Until startFade replaces them, the fade runs from fully opaque to 40 percent.
     */
    public float startAlpha = 1f;
    public float endAlpha = 0.4f;
    public int order;

    public float offset;

    public StrokeLineAnimation(int order,
                        PointF start,
                        PointF end,
                        int color,
                        int lineWidth){
        this.order = order;
        // Endpoints are stored relative to the line's midpoint
        this.midPoint = new PointF((start.x + end.x) / 2f, (start.y + end.y) / 2f);
        // For start (0,0) and end (10,4), the midpoint is (5,2) and the vectors are (-5,-2) and
        // (5,2).
        this.startVector = new PointF(start.x - midPoint.x, start.y - midPoint.y);
        this.endVector = new PointF(end.x - midPoint.x, end.y - midPoint.y);

        setColor(color);
        setLineWidth(lineWidth);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend: start 1, end 0.4 and time 0.5 give 0.7, which sets paint alpha 178.
        float alpha = startAlpha + ((endAlpha - startAlpha) * interpolatedTime);
        applyAlpha(alpha);
    }

    public void draw(Canvas canvas){
        canvas.drawLine(startVector.x, startVector.y, endVector.x, endVector.y, paint);
    }

    public void randomizeOffset(int duration){
        // nextInt(duration) lies in 0 to duration minus 1, so offset lies in 1 to duration; a
        // non-positive duration makes nextInt throw.
        offset = duration - new Random().nextInt(duration);
    }

    public void applyAlpha(float alpha){
        // Scales a 0 to 1 fraction to 0 to 255 and truncates, so 0.7 becomes 178.
        paint.setAlpha((int)(255f * alpha));
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    public void setLineWidth(int lineWidth){
        paint.setStrokeWidth(lineWidth);
    }

    public void startFade(float fadeIn, float fadeOut){
        this.startAlpha = fadeIn;
        this.endAlpha = fadeOut;
        // Both alphas are assigned before starting, so the first applyTransformation already uses
        // the new range.
        super.start();
    }
}
