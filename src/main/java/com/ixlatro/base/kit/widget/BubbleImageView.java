/*
 * Draws its image inside a rounded speech-bubble shape, optionally with a triangular arrow on the
 * left or right edge, and paints a translucent mask and a percentage label over it. Every image
 * setter turns the drawable into a Bitmap. updateShader then wraps that bitmap in a BitmapShader
 * whose matrix centre-crops it to the current view size, and onSizeChanged repeats this when the
 * size changes. onDraw builds the bubble Path on each frame, fills it with the shader paint and
 * then calls drawOverlay. initAttributes reads the shape sizes from XML attributes, and all arrow
 * sizes are forced to zero unless arrowEnabled is set.
 */
package com.ixlatro.base.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.ixlatro.base.kit.ResourcesKit;

/**
 * 带箭头的气泡形状图片控件，可叠加半透明进度遮罩和百分比文字
 */
public class BubbleImageView extends ImageView {
    /**
     * Config used for bitmaps that toBitmap renders from non-bitmap drawables.
     */
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public static final int ARROW_LEFT = 0;
    public static final int ARROW_RIGHT = 1;

    /**
     * These defaults are converted from dp in field initializers, which run after the ImageView
     * constructor, so getContext() is already available; initAttributes may then replace them.
     */
    public int cornerRadius = dpToPx(10);//border corner's radius，unit：px
    public int arrowPosition = dpToPx(40);//arrow's position from top，unit：px
    public int arrowWidth = dpToPx(20);//arrow's width，unit：px
    public int arrowHeight = dpToPx(20);//arrow's height，unit：px
    /**
     * Moves the arrow tip up by this many pixels relative to arrowPosition, which tilts the arrow.
     */
    public int arrowSkew = 0;//use for making arrow appear a little bit 'slant'，unit：px
    public int arrowDirection = ARROW_LEFT;//arrow's direction(to left or right)
    /**
     * Progress that drawOverlay reads as 0 to 100; setPercent stores the value as given and
     * redraws.
     */
    public int percent = 0;
    public boolean progressVisible = true;
    public boolean overlayVisible = true;
    public boolean arrowEnabled = false;
    /**
     * updateShader fills the bitmap, shader, paint and size fields from the latest image, and
     * onDraw reuses them.
     */
    public Bitmap bitmap;
    public Paint bitmapPaint;
    public Paint overlayPaint;
    public BitmapShader shader;
    public Matrix shaderMatrix;
    public Rect bounds;
    public int bitmapWidth;
    public int bitmapHeight;

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
        overlayPaint = new Paint();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // bitmapPaint only exists after updateShader has seen a bitmap, so nothing is drawn
        // without a drawable or a paint.
        if (getDrawable() == null || bitmapPaint == null) {
            return;
        }
        // Content area inside the padding, in view-local coordinates: getRight() - getLeft() is
        // the view width.
        RectF rectF = new RectF(getPaddingLeft(),
                getPaddingTop(),
                getRight() - getLeft() - getPaddingRight(),
                getBottom() - getTop() - getPaddingBottom());
        Path path = new Path();
        // draw each part of border
        if (arrowDirection == ARROW_LEFT) {
            buildLeftArrowPath(rectF, path);
        } else {
            buildRightArrowPath(rectF, path);
        }
        // Only pixels inside the bubble path are filled, each taking its colour from the
        // shader-mapped bitmap.
        canvas.drawPath(path, bitmapPaint);
        drawOverlay(canvas, cornerRadius);

    }


    /**
     * The shader matrix depends on the view size, so it is rebuilt whenever the size changes.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A null drawable makes updateShader return early and leaves the old paint in place, but
        // onDraw then draws nothing because getDrawable() is null.
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    /**
     * postInvalidate lets progress updates come from a background thread.
     */
    public void setPercent(int percent) {
        this.percent = percent;
        postInvalidate();
    }

    public void setProgressVisible(boolean visible) {
        progressVisible = visible;
        postInvalidate();
    }

    public void setOverlayVisible(boolean visible) {
        overlayVisible = visible;
        postInvalidate();
    }

    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * The mask covers the bubble from the top down to a line that rises as percent grows. With a
     * height of 200 and percent 30, the bottom is 200 - 200*30/100 = 140. For a left arrow the
     * mask starts at arrowWidth, so it skips the arrow strip; for a right arrow it stops
     * arrowWidth short of the right edge.
     */
    public final void drawOverlay(Canvas canvas, int cornerRadius) {
        overlayPaint.setAntiAlias(true);
        overlayPaint.setStyle(Paint.Style.FILL);
        if (overlayVisible) {
            overlayPaint.setColor(Color.parseColor("#70000000"));
            Rect rect = null;
            if (arrowDirection == ARROW_LEFT) {
                rect = new Rect(arrowWidth, 0, getWidth(), getHeight() - getHeight() * percent / 100);
            } else {
                rect = new Rect(0, 0, getWidth() - arrowWidth, getHeight() - getHeight() * percent / 100);
            }
            RectF rectf = new RectF(rect);
            canvas.drawRoundRect(rectf, cornerRadius, cornerRadius, overlayPaint);
        }
        if (progressVisible) {
            overlayPaint.setTextSize(30f);
            overlayPaint.setColor(Color.parseColor("#FFFFFF"));
            overlayPaint.setStrokeWidth(2);
            Rect target = null;
            float left = 0;
            if (arrowDirection == ARROW_LEFT) {
                target = new Rect(arrowWidth, 0, 0, 0);
                left = (getWidth() - arrowWidth) / 2;
            } else {
                target = new Rect(arrowWidth, 0, 0, 0);
                left = (getWidth() / 2 - arrowWidth);
            }
            overlayPaint.getTextBounds("100%", 0, "100%".length(), target);
            // The label's baseline sits at half the view height and its text starts at the
            // computed x, so the label is left-aligned from that point.
            canvas.drawText(percent + "%", left, getHeight() / 2, overlayPaint);
        }
    }

    /**
     * A BitmapDrawable gives back its own bitmap, and any other drawable is rendered into a new
     * bitmap of its intrinsic size. A ColorDrawable, or a drawable without an intrinsic size, gets
     * a 1x1 bitmap that the CLAMP shader spreads over the whole bubble. If memory runs out, null
     * is returned and updateShader keeps the previous paint.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, ResourcesKit.Styleable.BubbleImageView);
            cornerRadius = (int) a.getDimension(ResourcesKit.Styleable.BubbleImageView_cornerRadius, cornerRadius);
            arrowHeight = (int) a.getDimension(ResourcesKit.Styleable.BubbleImageView_arrowHeight, arrowHeight);
            arrowSkew = (int) a.getDimension(ResourcesKit.Styleable.BubbleImageView_arrowSkew, arrowSkew);
            arrowPosition = (int) a.getDimension(ResourcesKit.Styleable.BubbleImageView_arrowPosition, arrowPosition);
            arrowWidth = (int) a.getDimension(ResourcesKit.Styleable.BubbleImageView_arrowWidth, arrowWidth);
            arrowDirection = a.getInt(ResourcesKit.Styleable.BubbleImageView_arrowDirection, arrowDirection);
            progressVisible = a.getBoolean(ResourcesKit.Styleable.BubbleImageView_progressVisible, progressVisible);
            overlayVisible = a.getBoolean(ResourcesKit.Styleable.BubbleImageView_overlayVisible, overlayVisible);
            arrowEnabled = a.getBoolean(ResourcesKit.Styleable.BubbleImageView_arrowEnabled, arrowEnabled);
            a.recycle();
        }
        // With arrowEnabled false, which is the default, all four arrow sizes become 0, so both
        // path builders produce a plain rounded rectangle and the overlay leaves no arrow strip.
        if (!arrowEnabled) {
            arrowWidth = arrowHeight = arrowSkew = arrowPosition = 0;
        }
    }

    /**
     * Traces the bubble clockwise from the top edge, with the body shifted right by arrowWidth and
     * the arrow in the free strip on the left. The arrow runs up from arrowPosition + arrowHeight
     * to the tip at (rectF.left, arrowPosition - arrowSkew) and back to arrowPosition; these y
     * values are measured from the view top, not from the padding.
     */
    public void buildLeftArrowPath(RectF rectF, Path path) {
        // 箭头向坐标x点位于左侧
        path.moveTo(arrowWidth + cornerRadius, rectF.top);//起始位置到 右上角起始圆弧位置
        path.lineTo(rectF.width(), rectF.top);//长直线到 右上角结束圆弧位置
        // arcTo angles are in degrees, measured clockwise from the positive x axis, so a start of
        // 270 with a sweep of 90 is the top-right corner.
        path.arcTo(new RectF(rectF.right - 2 * cornerRadius, rectF.top, rectF.right, rectF.top + 2 * cornerRadius), 270, 90);//右上角圆弧
        path.lineTo(rectF.right, rectF.top);//直线到 右上角
        path.arcTo(new RectF(rectF.right - 2 * cornerRadius, rectF.bottom - 2 * cornerRadius, rectF.right, rectF.bottom), 0, 90);//右下角圆弧
        path.lineTo(rectF.left + arrowWidth, rectF.bottom);//长直线到 左下角
        path.arcTo(new RectF(rectF.left + arrowWidth, rectF.bottom - 2 * cornerRadius, 2 * cornerRadius + rectF.left + arrowWidth, rectF.bottom), 90, 90);//左下角圆弧
        path.lineTo(rectF.left + arrowWidth, arrowPosition + arrowHeight);//长直线到 左下角结束
        path.lineTo(rectF.left, arrowPosition - arrowSkew);//箭头起始位置
        path.lineTo(rectF.left + arrowWidth, arrowPosition);//箭头结束位置
        path.lineTo(rectF.left + arrowWidth, rectF.top);
        path.arcTo(new RectF(rectF.left + arrowWidth, rectF.top, rectF.left + arrowWidth + 2 * cornerRadius, rectF.top + 2 * cornerRadius), 180, 90);//左上角圆弧
        //最后闭合路径
        path.close();
    }

    /**
     * Mirror of the left-arrow path: the body ends arrowWidth before the right edge, and the arrow
     * tip lies on rectF.right.
     */
    public void buildRightArrowPath(RectF rectF, Path path) {
        // 箭头向坐标x点位于右侧(需要将原来的逻辑控制->换成镜像)
        path.moveTo(cornerRadius, rectF.top);//起始位置到 左上角起始圆弧位置
        path.lineTo(rectF.width(), rectF.top);//长直线到 右上角起始圆弧位置
        path.arcTo(new RectF(rectF.right - 2 * cornerRadius - arrowWidth, rectF.top, rectF.right - arrowWidth, rectF.top + 2 * cornerRadius), 270, 90);//右上角圆弧
        path.lineTo(rectF.right - arrowWidth, arrowPosition);//下一条线画到 箭头上方的起始位置
        path.lineTo(rectF.right, arrowPosition - arrowSkew);//箭头结束位置
        path.lineTo(rectF.right - arrowWidth, arrowPosition + arrowHeight);//箭头起始位置
        path.lineTo(rectF.right - arrowWidth, rectF.height() - cornerRadius);//箭头下方开始
        path.arcTo(new RectF(rectF.right - 2 * cornerRadius - arrowWidth, rectF.bottom - 2 * cornerRadius,
                rectF.right - arrowWidth, rectF.bottom), 0, 90);//右下角圆弧
        path.lineTo(rectF.left, rectF.bottom);//长直线到 左下角
        path.arcTo(new RectF(rectF.left, rectF.bottom - 2 * cornerRadius, 2 * cornerRadius + rectF.left, rectF.bottom), 90, 90);//左下角圆弧
        path.lineTo(rectF.left, rectF.top);//长直线到 左上角
        path.arcTo(new RectF(rectF.left, rectF.top, rectF.left + 2 * cornerRadius, rectF.top + 2 * cornerRadius), 180, 90);//左上角圆弧
        //最后闭合路径
        path.close();

    }

    /**
     * Without a bitmap it returns early and leaves any previous paint in place; otherwise the new
     * paint is used by the onDraw that invalidate triggers.
     */
    public final void updateShader() {
        if (bitmap == null) {
            return;
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(shader);
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        updateMatrix();
        invalidate();
    }

    /**
     * Centre-crop: the bitmap is scaled until it covers the whole view, and the overflow is split
     * evenly between both sides. For a 100x50 bitmap in a 200x200 view, 100*200 > 200*50, so scale
     * = 200/50 = 4, the scaled width is 400 and dx = (200 - 400) / 2 = -100. Before layout the
     * view size is 0, which gives a scale of 0; onSizeChanged recomputes the matrix once the view
     * has a real size.
     */
    public final void updateMatrix() {
        shaderMatrix = new Matrix();
        shaderMatrix.set(null);
        bounds = new Rect(0, 0, getRight() - getLeft(), getBottom() - getTop());
        float dx = 0;
        float dy = 0;

        float scale = 0f;
        if (bitmapWidth * bounds.height() > bounds.width() * bitmapHeight) {
            scale = bounds.height() / (float) bitmapHeight;
            dx = (bounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = bounds.width() / (float) bitmapWidth;
            dy = (bounds.height() - bitmapHeight * scale) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        // Adding 0.5 before the int cast rounds positive offsets to the nearest pixel, so a dy of
        // 12.6 becomes 13.
        shaderMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        shader.setLocalMatrix(shaderMatrix);
    }

}
