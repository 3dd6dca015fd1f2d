/*
 * Pans, pinch-zooms and rotates an image view's drawable by editing a private Matrix and pushing
 * it to ImageView in MATRIX scale type. onTouchEvent runs a state machine. A press becomes a drag
 * after 15 px of movement. A two-finger touch becomes a zoom if a finger moves, or a rotation if
 * both fingers stay still until a delayed runnable fires. Every state change snapshots the
 * displayed matrix: zoom and rotate rebuild from that snapshot on each move, while drag adds a
 * step per event. init() runs after layout to fit the image and to compute the inset rectangle
 * that a drag must keep overlapping.
 */
package com.ixlatro.base.kit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {
    public static final String TAG = "ZoomImageView";
    public static final boolean DEBUG = false;

    /** 当前手势状态:(0)无 (1)按下 (2)拖动 (3)缩放准备 (4)缩放 (5)旋转 */
    public int state;

    public static final int STATE_NONE = 0;
    public static final int STATE_PRESS = 1;
    public static final int STATE_DRAG = 2;
    public static final int STATE_ZOOM = 3;
    public static final int STATE_ZOOM_END = 4;
    public static final int STATE_ROTATE = 5;

    // 达到两个准备状态所需的限定时间单位毫秒
    public static final int LONG_PRESS_DELAY = ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout();

    // 反色滤镜恢复前的延迟,单位毫秒
    public static final int POST_DELAY_MS = 100;

    // 最大放大级别
    public static final float DEFAULT_MAX_SCALE = 8.0f;

    // 最小缩放级别
    public static final float DEFAULT_MIN_SCALE = 0.1f;

    //浮点数比较精度
    public static final float SCALE_EPSILON = 0.1f;

    /**
     * 180 divided by pi, turning the radians from Math.acos into degrees.
     */
    public static final float DEGREES_PER_RADIAN = 57.29578f;

    // 矩阵尚未初始化时getScale返回的缩放值
    public static final float UNIT_SCALE = 1.0f;

    /**
     * Two touches closer than this many pixels do not start a pinch, which also keeps the pinch
     * ratio's divisor from being tiny.
     */
    public static final float MIN_POINTER_DISTANCE = 15.0f;

    // 判断触摸点是否移动的距离平方阈值(15像素)
    public static final float TOUCH_SLOP_SQUARED = 225.0f;

    // 内容视图与用户视图边框相距的界限值
    public static final int BOUNDS_INSET = 50;

    /** 反色(底片)效果颜色矩阵 */
    public static final float[] INVERT_MATRIX = new float[]
    {
        -1, 0, 0, 0, 255,
        0, -1, 0, 0, 255,
        0, 0, -1, 0, 255,
        0, 0, 0, 1, 0,
    };

    /**
     * Drawing rect of the view shrunk by BOUNDS_INSET on every side; a drag step is only kept if
     * the moved image still overlaps it.
     */
    public final RectF viewRect = new RectF();
    /**
     * The four sides of viewRect as segments, built lazily in handleDrag and cleared in init so
     * they follow a changed viewRect.
     */
    public final Line[] edges = new Line[4];
    /**
     * Drawable bounds in drawable coordinates, mapped through matrix to get the image's on-screen
     * corners.
     */
    public final RectF imageBounds = new RectF();
    /**
     * Scratch x,y pairs in the order left-top, right-top, right-bottom, left-bottom, so
     * consecutive pairs form the image quad's edges.
     */
    public final float[] corners = new float[8];

    /** 按当前矩阵将内容绘制到视图大小的位图 */
    public Bitmap getCurrentImage() {
        // Needs a laid-out view and a drawable, because zero width or height makes createBitmap
        // throw; the output is view-sized, so image parts outside the view are cut off.
        Bitmap b =
            Bitmap.createBitmap(
                getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        // Uses the matrix the view is showing, so the capture matches the screen, rotation
        // included.
        canvas.setMatrix(super.getImageMatrix());
        super.getDrawable().draw(canvas);
        return b;
    }

    /** 获得内容视图放送旋转监听器 */
    public OnStartRotationListener getOnStartRotationListener() {
        return rotationListener;
    }
    /** 获得内容视图旋转参数值 */
    @Override public float getRotation() {
        // Returns the last gesture angle in degrees, not the View rotation property the superclass
        // method reports.
        return rotation;
    }
    /** 获得内容视图的缩放级别*/
    public float getScale() {
        return getMatrixScale();
    }
    /** 配置变化后在下次布局时重新初始化 */
    @Override public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // Makes the next init() refit the image instead of keeping a restored matrix.
        initialized = false;
    }
    /** 解除用户视图附着在窗口 */
    @Override public void onDetachedFromWindow() {
        // Drops pending long-press, rotate-start and filter-restore runnables so none of them runs
        // against a detached view.
        cancelPendingCallbacks();
        super.onDetachedFromWindow();
    }
    /** 有内容时在布局后初始化矩阵 */
    @Override public void onLayout(
        boolean changed, int l, int t, int r, int b
        ) {
        super.onLayout(changed, l, t, r, b);
        // Skipped while the view has no size or no drawable, since neither the fit nor viewRect
        // could be computed.
        if (getWidth() != 0 && getHeight() != 0) {
            if (hasDrawable()) {
                // -1 matches none of the STATE_ constants, so no move handler runs until the next
                // ACTION_DOWN sets a real state.
                state = -1;
                init();
            }
        }
    }
    /**
     * 从保存的实例状态中恢复用户实例状态
     * @param state 保存的实例状态
     */
    @Override public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
    
            // 下次init()时保留恢复的矩阵
            initialized = true;
            // Copies the nine saved values into this view's own array and loads them into matrix;
            // this.state is later overwritten by onLayout.
            System.arraycopy(ss.matrixValues, 0, matrixValues, 0, ss.matrixValues.length);
            matrix.setValues(matrixValues);
            this.state = ss.state;
            minScale = ss.minScale;
            rotation = ss.rotation;
        }
        else super.onRestoreInstanceState(state);
    }
    /**
     * 保存手势状态、最小缩放、旋转角度和矩阵值
     * @return Parcelable 可携带状态
     */
    @Override public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        // Refreshes the cache first so matrixValues holds the current matrix; the same array
        // object is then handed to SavedState and written when it is parceled.
        syncMatrixValues();
        ss.state =
            state;
        ss.minScale =
            minScale;
        ss.rotation =
            rotation;
        ss.matrixValues =
            matrixValues;
        return ss;
    }
    /**
     * 用户触摸屏幕事件
     * @return 事件是否被处理
     */
    @Override public boolean onTouchEvent(final MotionEvent ev) {
        // Without a drawable there is nothing to transform, so touches go to ImageView unchanged.
        if (!hasDrawable())
            return super.onTouchEvent(ev);
    
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming the down event makes the rest of the gesture arrive at this view.
                beginTouch(ev);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger only starts a pinch from a plain press or a drag; in any other
                // state the event goes to ImageView.
                switch (state) {
                    case STATE_PRESS:
                        // The pending single-finger long press must not refit the image in the
                        // middle of a two-finger gesture.
                        removeCallbacks(longPressRunnable);
                        break;
                    case STATE_DRAG:
                        break;
                    default: return super.onTouchEvent(ev);
                }
                // beginTwoPointer can still leave the state unchanged when the two fingers are
                // under MIN_POINTER_DISTANCE apart.
                if (ev.getPointerCount() > 1) {
                    beginTwoPointer(ev);
                    return true;
                }
            break;
            case MotionEvent.ACTION_MOVE:
                switch (state) {
                    case STATE_PRESS:
                        // Until the finger leaves the slop circle the touch stays a press, so the
                        // long-press runnable can still fire.
                        if (hasMovedBeyondSlop(ev)) {
                            removeCallbacks(longPressRunnable);
                            setState(STATE_DRAG);
                            return true;
                        }
                    break;
                    case STATE_DRAG:
                        // A rejected drag step falls through to ImageView handling.
                        if (handleDrag(ev))
                            return true;
                    break;
                    case STATE_ZOOM:
                        // Moving either finger before the rotate wait ends turns the touch into a
                        // zoom and cancels the pending rotation.
                        if (hasMovedBeyondSlop(ev)) {
                            endZoomGesture(ev);
                            return true;
                        }
                    break;
                    // Pinch scaling happens in this state, which endZoomGesture switches to.
                    case STATE_ZOOM_END:
                        if (handleZoom(ev))
                            return true;
                    break;
                    case STATE_ROTATE:
                        if (handleRotate(ev))
                            return true;
                    break;
                    case STATE_NONE:
                    break;
                }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture cancels both delayed starts and undoes any inverted flash at
                // once.
                removeCallbacks(longPressRunnable);
                removeCallbacks(rotateStartRunnable);
                restoreColorFilter();
                setState(STATE_NONE);
            break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the pinch or rotation; the remaining finger does
                // nothing until a new ACTION_DOWN, since STATE_NONE has no move handling.
                setState(STATE_NONE);
            break;
        }
        return super.onTouchEvent(ev);
    }
    /**
     * 修改ZoomImageView视图过滤方法
     * @param cf 逻辑过滤方法器
     */
    @Override public void setColorFilter(ColorFilter cf) {
        // Records the caller's filter so restoreColorFilter can return to it after an inverted
        // flash; internal filter changes call super directly so this record is not overwritten.
        originalFilter = cf;
        super.setColorFilter(cf);
    }
    /**
     * 设置无效
     * @param matrix 表达的是缩放或者偏移
     */
    @Override public void setImageMatrix(Matrix matrix) {
        // The argument is ignored and the view's own matrix is reapplied, so outside code cannot
        // make the displayed matrix differ from the gesture matrix.
        super.setImageMatrix(this.matrix);
        Log.w(TAG, "setScaleType: ignore this parameter on ZoomImageView.");
    }
    /**
     * 设置最大缩放级别
     * @param maxScale 该缩放不起到图片实际宽度和高度的缩放倍率,而是操控用户手势缩放视图的限制
     */
    public void setMaxScale(float maxScale) {
        // Rejects a limit that is not positive or is below minScale, keeping minScale <= maxScale.
        if (minScale > maxScale || maxScale <= 0.0f)
            return ;
        if (this.maxScale != maxScale) {
            this.maxScale = maxScale;
            // clampMatrixScale may replace the whole matrix with a pure scale if the current scale
            // is now out of range.
            clampMatrixScale();
        }
    }
    /**
     * 设置用户最小图片缩放区域
     * @param minScale 最小缩放级别
     */
    public void setMinScale(float minScale) {
        // Same rule as setMaxScale: a non-positive value or one above maxScale is ignored.
        if (maxScale < minScale || minScale <= 0.0f)
            return ;
        if (this.minScale != minScale) {
            this.minScale = minScale;
            clampMatrixScale();
        }
    }
    /**设置内容视图放松旋转监听器 */
    public void setOnStartRotationListener(OnStartRotationListener newRotationListener) {
        rotationListener = newRotationListener;
    }
    /**
     * 此方法封装了原始方法,不起任何作用
     * @param scaleType 忽略,固定为MATRIX
     */
    @Override public void setScaleType(ScaleType scaleType) {
        // Gestures need MATRIX; init uses CENTER_INSIDE through super only briefly, to compute the
        // fit.
        super.setScaleType(ScaleType.MATRIX);
        Log.w(TAG,
            "setScaleType: ignore this parameter on ZoomImageView, " +
            "fixed to ScaleType.MATRIX.");
    }
    /** 获取旋转角度 */
    public final float getRotationAngle(final MotionEvent ev) {
        // Pointers are looked up by id because their indexes can shift as fingers go down and up;
        // a missing pointer yields 0 degrees.
        final int index1 = ev.findPointerIndex(pointerId1);
        final int index2 = ev.findPointerIndex(pointerId2);
        if (index1 < 0 || index2 < 0)
            return 0.0f;
    
        // First vector runs from pointer 1 to pointer 2 at the gesture start; the second runs
        // between the same pointers now.
        float firstDeltaX = startX2 - startX1;
        float firstDeltaY = startY2 - startY1;
        float secondDeltaX = ev.getX(index2) - ev.getX(index1);
        float secondDeltaY = ev.getY(index2) - ev.getY(index1);
    
        float z1 = dotProductValues(firstDeltaX, firstDeltaY, secondDeltaX, secondDeltaY);
        // Cosine of the angle between the vectors; acos gives 0 to 180 degrees and the cross
        // product's sign sets the direction. Example: start (0,0)->(100,0), now (0,0)->(0,100):
        // dot 0, angle 90, cross 10000 positive, result +90.
        double z = z1 / Math.sqrt((firstDeltaX * firstDeltaX + firstDeltaY * firstDeltaY)
            * (secondDeltaX * secondDeltaX + secondDeltaY * secondDeltaY));
        float angle = DEGREES_PER_RADIAN * (float)Math.acos(z);
    
        float crossProduct = crossProductValues(firstDeltaX, firstDeltaY, secondDeltaX, secondDeltaY);
        return angle * Math.signum(crossProduct);
    }
    /** 获取为缩放距离系数 */
    public final float getPinchDistance(final MotionEvent ev) {
        // Uses pointer indexes 0 and 1 rather than the stored ids. The result is the ratio to the
        // starting distance, e.g. 300/200 = 1.5, applied relative to savedMatrix.
        float pinchDistance = (float)Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
        return pinchDistance / initialPinchDistance;
    }
    /** 开始旋转时通知监听器,未处理时短暂显示反色滤镜 */
    @SuppressLint("NewApi") public final void applyInvertFilter() {
        boolean rotationListenerApplied = false;
    
        // A listener returning true takes over the start-of-rotation feedback; one that throws
        // counts as not handled.
        if(rotationListener != null) try {
            rotationListenerApplied = rotationListener.onStartRotation(this);
        }
        catch(Exception e) {
            rotationListenerApplied = false;
        }
    
        if(! rotationListenerApplied) {
            // Saves the current filter for the delayed restore. INVERT_MATRIX maps each color
            // channel c to 255 - c and keeps alpha, so red 200 becomes 55.
            originalFilter = getColorFilter();
            if(invertFilter == null)
                invertFilter = new ColorMatrixColorFilter(new ColorMatrix(INVERT_MATRIX));
            // Goes through super so this class's setColorFilter does not record the invert filter
            // as originalFilter.
            super.setColorFilter(invertFilter);
    
            if(restoreFilterRunnable == null)
                restoreFilterRunnable = new RestoreColorFilterRunnable();
            // The runnable is reused; restoreColorFilter also runs at ACTION_UP or ACTION_CANCEL.
            postDelayed(restoreFilterRunnable, POST_DELAY_MS);
        }
    }
    /** 将矩阵缩放限制在最小与最大缩放之间 */
    public final void clampMatrixScale() {
        // matrix.setScale replaces translation, rotation and skew with a pure scale about the
        // origin; e.g. a scale of 10 with maxScale 8 becomes scale 8 anchored at the top-left.
        final float currentScale = getMatrixScale();
        if (currentScale < minScale) {
            matrix.setScale(minScale, minScale);
            matrixDirty = true;
            super.setImageMatrix(matrix);
        }
        else if (currentScale > maxScale) {
            matrix.setScale(maxScale, maxScale);
            matrixDirty = true;
            super.setImageMatrix(matrix);
        }
    }
    /** 判断任一触摸点是否移动超过阈值 */
    public final boolean hasMovedBeyondSlop(final MotionEvent ev) {
        float moveX, moveY;
        int pointerIndex;
    
        // True if pointer 1 is missing, or if either tracked pointer is at least 15 px from its
        // start. A move of (9,12) gives 81+144 = 225, not below 225, so it counts as moved. With
        // pointerId2 at -1, only pointer 1 is checked.
        pointerIndex = ev.findPointerIndex(pointerId1);
        if(pointerIndex >= 0) {
            moveX = ev.getX(pointerIndex) - startX1;
            moveY = ev.getY(pointerIndex) - startY1;
            if(moveX * moveX + moveY * moveY < TOUCH_SLOP_SQUARED) {
                pointerIndex = ev.findPointerIndex(pointerId2);
                if(pointerIndex >= 0) {
                    moveX = ev.getX(pointerIndex) - startX2;
                    moveY = ev.getY(pointerIndex) - startY2;
                    if(!(moveX * moveX + moveY * moveY < TOUCH_SLOP_SQUARED))
                        return true;
                }
                return false;
            }
        }
        return true;
    }
    /** 取消响应所有激活事件 */
    public final void cancelPendingCallbacks() {
        // Null checks are needed because each runnable is created on first use.
        if(longPressRunnable != null)
            removeCallbacks(longPressRunnable);
        if(rotateStartRunnable != null)
            removeCallbacks(rotateStartRunnable);
        if(restoreFilterRunnable != null)
            removeCallbacks(restoreFilterRunnable);
    }
    /**
     * 上截图当前图片获得一个新的Bitmap
     * @param bounds 截取区域
     * @return Bitmap 位图
     */
    public Bitmap cropCurrentImage(Rect bounds) {
        // bounds are in view pixels; null or empty bounds return the full view-sized capture, and
        // bounds outside the capture make Bitmap.createBitmap throw.
        Bitmap b = getCurrentImage();
        if(bounds != null && !bounds.isEmpty()) {
            Bitmap cropped = Bitmap.createBitmap(b, bounds.left, bounds.top,
                bounds.width(), bounds.height(), null, false);
            // The full capture is recycled after cropping, so only the returned bitmap may be
            // used.
            b.recycle();
            b = cropped;
        }
        return b;
    }
    /** 在矩阵中取得平移量值并封装在输出PointF对象中 */
    public PointF getTranslation(PointF outTranslation) {
        // Syncs so the returned translation reflects the latest matrix; a null outTranslation is
        // returned as null.
        syncMatrixValues();
        if (outTranslation != null) {
            outTranslation.set(matrixValues[Matrix.MTRANS_X],
                matrixValues[Matrix.MTRANS_Y]);
        }
        return outTranslation;
    }
    /** 检查该ZoomImageView视图是否加载内容视图 */
    public boolean hasDrawable() {
        return getDrawable() != null;
    }
    /** 处理拖动手势,图片与可视区域相交时平移矩阵并返回true */
    public final boolean handleDrag(final MotionEvent ev) {
        float moveX, moveY;
    
        // Delta since the previous move event of pointer index 0, because startX1/startY1 are
        // advanced at the end of every call.
        moveX = ev.getX() - startX1;
        moveY = ev.getY() - startY1;
    
        corners[0] = corners[6] = imageBounds.left;
        corners[1] = corners[3] = imageBounds.top;
        corners[5] = corners[7] = imageBounds.bottom;
        corners[2] = corners[4] = imageBounds.right;
    
        // mapPoints applies scale, rotation and translation, so the corners form a possibly
        // rotated quad on screen.
        matrix.mapPoints(corners);
    
        // Adds the proposed step to every x,y pair, giving where the image would land.
        int i = 0;
        while(i < 8) {
            corners[i] += moveX;
            i++;
            corners[i] += moveY;
            i++;
        }
    
        boolean intersects = false;
    
        // Overlap is tested in three steps: a quad corner inside viewRect, a viewRect corner
        // inside the quad, then any quad edge crossing any viewRect edge, which catches crossings
        // with no corner inside.
        if(viewRect.contains(corners[0], corners[1])) intersects = true;
        else if(viewRect.contains(corners[2], corners[3])) intersects = true;
        else if(viewRect.contains(corners[4], corners[5])) intersects = true;
        else if(viewRect.contains(corners[6], corners[7])) intersects = true;
        else if(containsPoint(viewRect.left, viewRect.top, corners)) intersects = true;
        else if(containsPoint(viewRect.right, viewRect.top, corners)) intersects = true;
        else if(containsPoint(viewRect.right, viewRect.bottom, corners)) intersects = true;
        else if(containsPoint(viewRect.left, viewRect.bottom, corners)) intersects = true;
    
        if(! intersects) {
            // Built once per viewRect; init nulls edges[0] to force this rebuild.
            if(edges[0] == null) {
                edges[0] = new Line(viewRect.left, viewRect.top, viewRect.right, viewRect.top);
                edges[1] = new Line(viewRect.right, viewRect.top, viewRect.right, viewRect.bottom);
                edges[2] = new Line(viewRect.right, viewRect.bottom, viewRect.left, viewRect.bottom);
                edges[3] = new Line(viewRect.left, viewRect.bottom, viewRect.left, viewRect.top);
            }
    
            // One Line object is reused through setPoints for all four quad edges.
            Line image = new Line(corners[0], corners[1], corners[2], corners[3]);
            if(hitsAnyEdge(image, edges))
                intersects = true;
            else if(hitsAnyEdge(image.setPoints(corners[2], corners[3], corners[4], corners[5]), edges))
                intersects = true;
            else if(hitsAnyEdge(image.setPoints(corners[4], corners[5], corners[6], corners[7]), edges))
                intersects = true;
            else if(hitsAnyEdge(image.setPoints(corners[6], corners[7], corners[0], corners[1]), edges))
                intersects = true;
        }
    
        if(intersects) {
            // Without rotation, the moved quad's bounding box is compared with viewRect; a box
            // wholly left of or above it, or starting within SCALE_EPSILON of its right or bottom
            // edge, has its step recomputed from that viewRect edge.
            if(! rotated) {
                float left = Math.min(corners[0], corners[2]);
                left = Math.min(left, Math.min(corners[4], corners[6]));
    
                float right = Math.max(corners[0], corners[2]);
                right = Math.max(right, Math.max(corners[4], corners[6]));
    
                float top = Math.min(corners[1], corners[3]);
                top = Math.min(top, Math.min(corners[5], corners[7]));
                
                float bottom = Math.max(corners[1], corners[3]);
                bottom = Math.max(bottom, Math.max(corners[5], corners[7]));
                
                if(right < viewRect.left)
                    moveX = viewRect.left - right;
                else if(left + SCALE_EPSILON> viewRect.right)
                    moveX = viewRect.right - left - SCALE_EPSILON;
                
                if(bottom < viewRect.top)
                    moveY = viewRect.top - bottom;
                else if(top + SCALE_EPSILON> viewRect.bottom)
                    moveY = viewRect.bottom - top - SCALE_EPSILON;
            }
            // Zero steps skip the matrix push; when there is no overlap at all the step is dropped
            // and the image stays where it was.
            if((moveX != 0.0f || moveY != 0.0f) && matrix.postTranslate(moveX, moveY)) {
                matrixDirty = true;
                super.setImageMatrix(matrix);
            }
        }
    
        // Advanced even for a rejected step, so the next delta measures from this event and a
        // blocked drag does not build up.
        startX1 = ev.getX();
        startY1 = ev.getY();
    
        // false makes onTouchEvent pass the event on to ImageView.
        return intersects;
    }
    /**
     * 处理旋转手势矩阵
     * @param ev 用户当前触摸事件
     * @return boolean true, 矩阵已旋转
     */
    public final boolean handleRotate(final MotionEvent ev) {
        // Finger jitter within the slop does not rotate the image.
        if(! hasMovedBeyondSlop(ev))
            return false;
        // The angle is measured from the starting vectors, so the rotation is applied to the
        // snapshot from the gesture start, not added to the last result.
        restoreSavedMatrix();
        rotation = getRotationAngle(ev);
        // True when the angle is more than 0.1 degrees from a whole turn truncated toward zero:
        // 370 gives 370 - 360 = 10, true; 0.05 gives false. handleDrag skips edge clamping when it
        // is true.
        rotated =
            Math.abs(
                (int) (rotation / 360f) * 360f - rotation) > SCALE_EPSILON;
        // When not rotated, false is returned and matrix holds the snapshot while the view keeps
        // its last pushed matrix.
        if (rotated && matrix.postRotate(rotation, pivotX, pivotY)) {
            matrixDirty = true;
            super.setImageMatrix(matrix);
            return true;
        }
        return false;
    }
    /** 捏管手势处理矩阵x,y轴缩放同等比例R */
    public final boolean handleZoom(final MotionEvent ev) {
        // Target scale is the snapshot scale times the pinch ratio: saved 2 with ratio 1.5 gives
        // 3, within the default 8; ratio 5 gives 10 and is rejected.
        restoreSavedMatrix();
        float scale = getMatrixScale();
        float scaleFactor = getPinchDistance(ev);
        // A rejected step leaves the view showing its last accepted matrix, while matrix holds the
        // snapshot until the next move.
        if (scale * scaleFactor < minScale)
            return false;
        if (scale * scaleFactor > maxScale)
            return false;
        // Scales about the midpoint of the two starting touches, so that screen point stays fixed.
        if (matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY)) {
            matrixDirty = true;
            super.setImageMatrix(matrix);
        }
        return true;
    }
    /** 初始化加载图片宽度,高度,内容视图截取矩阵 */
    public void initImage() {
        init();
    }
    /** 恢复原来的颜色滤镜 */
    public final void restoreColorFilter() {
        // originalFilter holds whatever setColorFilter or applyInvertFilter last recorded; null
        // removes the filter.
        super.setColorFilter(originalFilter);
    }
    /** 恢复手势开始时保存的矩阵 */
    public void restoreSavedMatrix() {
        // Marks the cache stale because matrix no longer matches matrixValues.
        matrix.set(savedMatrix);
        matrixDirty = true;
    }
    /**
     * 设置矩阵中指定位置的值
     */
    public void setMatrixValue(int patternIndex, float value) {
        // Syncs first so the other eight values are current before one is overwritten; the index
        // is a Matrix constant such as Matrix.MTRANS_X. Only matrix and the cache change here, not
        // the displayed matrix.
        syncMatrixValues();
        matrixValues[patternIndex] = value;
        matrix.setValues(matrixValues);
    }
    /** 开始二指触摸事件 */
    public final void beginTwoPointer(final MotionEvent ev) {
        // Ids and start points come from indexes 0 and 1, the first two pointers in the event.
        if(ev.getPointerCount() > 1) {
            pointerId1 = ev.getPointerId(0);
            startX1 = ev.getX(0);
            startY1 = ev.getY(0);
    
            pointerId2 = ev.getPointerId(1);
            startX2 = ev.getX(1);
            startY2 = ev.getY(1);
    
            float pinchDistance = (float)Math.hypot(startX2 - startX1, startY2 - startY1);
            // Returns before any state change, so the state stays PRESS or DRAG; from PRESS the
            // long press was already cancelled.
            if(pinchDistance < MIN_POINTER_DISTANCE)
                return ;
            initialPinchDistance = pinchDistance;
    
            // The pivot for zoom and rotation is the midpoint of the starting touches and stays
            // fixed for the whole gesture.
            pivotX = (startX1 + startX2) / 2.0f;
            pivotY = (startY1 + startY2) / 2.0f;
    
            if(rotateStartRunnable == null)
                rotateStartRunnable = new RotateStartRunnable();
            // If the touch is still in STATE_ZOOM when this fires, rotation starts; moving first
            // cancels it through endZoomGesture.
            postDelayed(rotateStartRunnable, LONG_PRESS_DELAY);
    
            setState(STATE_ZOOM);
        }
    }
    /** 开始单指触摸 */
    public final void beginTouch(final MotionEvent ev) {
        // A pointerId2 of -1 makes findPointerIndex fail, so slop checks look only at the first
        // pointer.
        pointerId1 = 0;
        pointerId2 = -1;
    
        startX1 = startX2 = ev.getX();
        startY1 = startY2 = ev.getY();
    
        if(longPressRunnable == null)
            longPressRunnable = new LongPressRunnable();
    
        // Holding still for LONG_PRESS_DELAY runs initImage, which normally refits the image.
        postDelayed(longPressRunnable,
            LONG_PRESS_DELAY);
    
        setState(STATE_PRESS);
    }
    public final void endZoomGesture(final MotionEvent ev) {
        // Once the pinch has moved, rotation can no longer start.
        removeCallbacks(rotateStartRunnable);
        setState(STATE_ZOOM_END);
    }
    /**
     * 将矩阵值同步到缓存数组
     * @return true,进行了同步;false缓存已是最新
     */
    public boolean syncMatrixValues() {
        // matrixValues is read lazily: code that changes matrix sets matrixDirty, and readers call
        // this before using the array.
        boolean changed = matrixDirty;
        if (changed) {
            matrix.getValues(matrixValues);
            matrixDirty = false;
        }
        return changed;
    }
    /** 初始化加载 */
    private final void init() {
        cancelPendingCallbacks();
        if(! initialized) {
            // CENTER_INSIDE plus setFrame makes ImageView compute its fitted matrix, which the
            // setState below copies through getImageMatrix into savedMatrix and matrix.
            super.setScaleType(ScaleType.CENTER_INSIDE);
    
            setFrame(getLeft(), getTop(), getRight(), getBottom());
    
            // Forces setState to see a change and take the snapshot even if the state already was
            // STATE_NONE.
            state = -1;
            setState(STATE_NONE);
            // minScale becomes the scale of the fitted matrix, so a pinch cannot shrink the image
            // below the fit until setMinScale changes it.
            minScale = getMatrixScale();
            rotation = 0f;
        }
        // Cleared on every call, so only the first init after a restore keeps the restored matrix;
        // later layouts and long presses refit.
        initialized = false;
        // Recomputed from rotation so that a restored angle still turns off drag clamping.
        rotated = Math.abs((int) (rotation / 360f) * 360f - rotation) > SCALE_EPSILON;
    
        Drawable currentImage = getDrawable();
        if (currentImage != null)
            imageBounds.set(currentImage.getBounds());
        else
            imageBounds.setEmpty();
    
        // getDrawingRect includes scroll offsets; e.g. an unscrolled 1080x1920 view gives viewRect
        // 50,50 to 1030,1870.
        Rect drawingRect = new Rect();
        getDrawingRect(drawingRect);
        viewRect.set(drawingRect);
        viewRect.inset(BOUNDS_INSET, BOUNDS_INSET);
    
        edges[0] = null;
    
        // Back to MATRIX so the view displays matrix from now on.
        super.setScaleType(ScaleType.MATRIX);
        super.setImageMatrix(matrix);
    }
    /**
     * 根据目标状态码保存新的旋转矩阵信息到缓存
     * @param state 目标状态码
     */
    private final void setState(int state) {
        // Same-state calls do nothing, so the snapshot from the start of a phase is kept.
        if(this.state != state) {
            this.state = state;
            // Snapshot of what is on screen; handleZoom and handleRotate restore to it.
            savedMatrix.set(this.getImageMatrix());
            // Keeps matrix equal to the snapshot so drag steps start from the displayed transform.
            if(! matrix.equals(savedMatrix)) {
                matrix.set(savedMatrix);
                matrixDirty = true;
            }
        }
    }
    public ZoomImageView(Context context) {
        super(context);
    }
    
    public ZoomImageView(
        Context context, AttributeSet attrs
        ) {
        super(context, attrs);
    }
    
    public ZoomImageView(
        Context context, AttributeSet attrs, int defStyle
        ) {
        super(context, attrs, defStyle);
    }
    /**
     * Smaller of the lengths of the matrix's two axis columns, which rotation does not change: a
     * 90-degree rotation with scale 2 has MSCALE_X 0 and MSKEW_Y 2, giving 2. A zero or negative
     * result returns UNIT_SCALE.
     */
    private final float getMatrixScale() {
        syncMatrixValues();
        final float min =
            Math.min((float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]),
                (float) Math.hypot(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_Y]));
        return min <= 0 ?
            UNIT_SCALE /* the content view hasn't been inited yet */
                : min;
    }
    /** 线段是否与任一边相交 */
    public static final
        boolean hitsAnyEdge(Line line, Line[] edges
            ) {
        // Null edges gives n = 0 and a false result.
        int n = (edges != null)? edges.length : 0;
        Vec2 lineEdge = line.end.minus(line.start);
        boolean hit = false;
        for(int i = 0; i < n; i++) {
            Vec2 deltaStart = edges[i].start.minus(line.start);
            Vec2 deltaEnd = edges[i].end.minus(line.start);
            // Straddle test: the product of two cross products is negative when the edge's
            // endpoints lie on opposite sides of the segment's line, and comparing with
            // SCALE_EPSILON instead of 0 also counts touching and collinear cases. A hit needs
            // both segments to straddle each other.
            hit = crossProduct(lineEdge, deltaStart) * crossProduct(lineEdge, deltaEnd) < SCALE_EPSILON;
            if(hit) {
                Vec2 edgeLine = edges[i].end.minus(edges[i].start);
                deltaStart = line.start.minus(
                    edges[i].start);
                deltaEnd = line.end.minus(
                    edges[i].start);
                hit = crossProduct(edgeLine, deltaStart) * crossProduct(edgeLine, deltaEnd) < SCALE_EPSILON;
                // Only a break returns true; otherwise hit keeps the false value from the last
                // edge tried.
                if(hit)
                    break;
            }
        }
        return hit;
    }
    /** 二维叉积 */
    public final static float crossProductValues(float x1, float y1, float x2, float y2) {
        // Example: (1,0) cross (0,1) = 1; the sign tells on which side the second vector lies.
        return x1 * y2 - x2 * y1;
    }
    /** 两向量的二维叉积 */
    public final static float crossProduct(Vec2 v1, Vec2 v2) {
        return crossProductValues(
            v1.x, v1.y,
            v2.x, v2.y
        );
    }
    /** 二维点积 */
    public final static float dotProductValues(float x1, float y1, float x2, float y2) {
        return x1 * x2 + y1 * y2;
    }
    /** 四边形是否包含该点 */
    public final static boolean containsPoint(float x, float y, float[] points) {
        // n is the array length; fewer than 6 floats means fewer than three vertices.
        int n = points.length & 0x7fffffff;
    
        if(n < 6) /* no defined AREA */
            return false;
    
        boolean contains = true;
        // Convex polygon test: for each edge Vi->Vi+1, with the last wrapping to V0, the point
        // must not be on the positive cross side. For square (0,0),(10,0),(10,10),(0,10), point
        // (5,5) gives -50 on every edge and is inside, while (5,-5) gives +50 on the first edge
        // and is outside. Points on an edge give 0 and count as inside.
        for(int i = 0; i < n; i += 2) {
            int x1 = i;
            int y1 = i + 1;
            int x2 = i + 2;
            int y2 = i + 3;

            // TEMP_VEC_A and TEMP_VEC_B are static scratch vectors shared by all instances and
            // overwritten on each call, so calls must not run concurrently.
            Vec2 e1 = TEMP_VEC_A.set(x, y).subtractInPlace(points[x1], points[y1]);

            if(x2 < n)
                TEMP_VEC_B.set(points[x2], points[y2]);
            else
                TEMP_VEC_B.set(points[0], points[1]);
            Vec2 e2 = TEMP_VEC_B.subtractInPlace(points[i], points[i + 1]);
    
            if(crossProduct(e1, e2) > 0.0f) {
                contains = false;
                break; /* point is NOT in the AREA */
            }
        }
        return contains;
    }
    public final static Vec2 TEMP_VEC_A = new Vec2();
    public final static Vec2 TEMP_VEC_B = new Vec2();
    /**
     * The transform the gestures edit; it is pushed to ImageView with super.setImageMatrix after
     * each accepted change.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Snapshot of the displayed matrix taken at each state change.
     */
    public final Matrix savedMatrix = new Matrix();
    /**
     * Cached values of matrix, refreshed by syncMatrixValues when matrixDirty is set.
     */
    public final float[] matrixValues = new float[9];
    /**
     * initialPinchDistance is the divisor for getPinchDistance, pivotX/pivotY the fixed gesture
     * center, and rotation the latest gesture angle in degrees.
     */
    public float initialPinchDistance,
        pivotX, pivotY,
        rotation;
    /**
     * Replaced by the fitted scale in each refitting init.
     */
    public float minScale = DEFAULT_MIN_SCALE;
    public OnStartRotationListener rotationListener;
    public ColorFilter originalFilter;
    public ColorFilter invertFilter;
    /**
     * Start positions of the tracked pointers; startX1/startY1 also move forward on each drag
     * event.
     */
    public int pointerId1, pointerId2;
    public float startX1, startY1,
        startX2, startY2;
    public float maxScale = DEFAULT_MAX_SCALE;
    /**
     * initialized is true only between a restore and the next init; rotated turns off drag
     * clamping.
     */
    public boolean initialized,
        matrixDirty,
        rotated;
    /**
     * Each is created on first use, reused afterwards, and cancelled in cancelPendingCallbacks.
     */
    public Runnable longPressRunnable;
    public Runnable rotateStartRunnable;
    public Runnable restoreFilterRunnable;
    public final class RotateStartRunnable implements Runnable {

        @Override public void run() {
            // The check skips rotation if the touch has moved on, e.g. a zoom began or a finger
            // was lifted.
            if (state == STATE_ZOOM) {
                setState(STATE_ROTATE);
                applyInvertFilter();
            }
        }

    }
    public final class RestoreColorFilterRunnable implements Runnable {

        @Override public void run() {
            restoreColorFilter();
        }

    }
    public final class LongPressRunnable implements Runnable {

        @Override public void run() {
            // Holding one finger still runs init, which normally refits the image and sets
            // STATE_NONE, so further moves of that finger are ignored.
            initImage();
        }
    }
    /**
     * A segment with mutable endpoints so handleDrag can reuse one instance for each quad edge.
     */
    public final static class Line {
        public Line(float startX, float startY, float endX, float endY) {
            super();
            start = new Vec2(startX, startY);
            end = new Vec2(endX, endY);
        }

        public final Vec2 start, end;

        public Line setPoints(float startX, float startY, float endX, float endY) {
            start.set(startX, startY);
            end.set(endX, endY);
            return this;
        }
    }
    /**
     * 在保存旋转视图和其缩放或平移更改之前保存视图的全局状态
     */
    public static final class SavedState extends
    
    View.BaseSavedState {
        /**
         * Simple implementation of
         * {@link android.os.Parcelable.Creator} to support
         * the {@link Parcelable} interface.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
            = new Parcelable.Creator<SavedState>() {
    
            @Override public SavedState createFromParcel(Parcel p) {
                return new SavedState(p);
            }
    
            @Override public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public float rotation;
        public float[] matrixValues = new float[9];
        public int state;
        public float minScale;
    
        /**
         * Create a new subclass of Parcelable
         * @param p parcel to read from.
         */
        public SavedState(Parcel p) {
            super(p);
            readFromParcel(p);
        }
    
        /**
         * Create a new subclass of Parcelable
         * @param superState How {@link View} data is being
         * stored.
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }
    
        /**
         * Write our subclass data to the request parcel
         */
        @Override public void writeToParcel(Parcel request, int flags) {
            // Fields are written in the order readFromParcel reads them; changing one order
            // without the other breaks restoring.
            super.writeToParcel(request, flags);
            request.writeInt(state);
            request.writeFloat(minScale);
            request.writeFloat(rotation);
            // Parcel.readFloatArray requires the same length as written, nine here, or it throws.
            request.writeFloatArray(matrixValues);
        }
    
        /**
         * Get state info from Parcelable parcel, such as
         * image's Matrix transformations.
         */
        public final void readFromParcel(Parcel parcel) {
            state = parcel.readInt();
            minScale = parcel.readFloat();
            rotation = parcel.readFloat();
            parcel.readFloatArray(matrixValues);
        }
    }
    /**
     * 开始旋转时的回调,返回true表示已处理
     */
    public static interface OnStartRotationListener {
        /**
         * Return true to handle the start of rotation yourself; returning false or throwing shows
         * the inverted flash.
         */
        boolean onStartRotation(ZoomImageView view);
    }
    /**
     * 内部向量结构体
     */
    public final static class Vec2 {
        public Vec2() {

        }

        public Vec2(float x, float y) {
            set(x, y);
        }
        public float x, y;
        public Vec2 set(float x, float y) {
            this.x = x;
            this.y = y;
            return this;
        }
        /**
         * Changes this vector and returns it, so containsPoint can chain calls on its scratch
         * vectors without allocating.
         */
        public Vec2 subtractInPlace(float x, float y) {
            this.x -= x;
            this.y -= y;
            return this;
        }
        public Vec2 minus(Vec2 v) {
            // Allocates a new vector on each call, unlike set and subtractInPlace, which change
            // this one.
            return new Vec2(x - v.x, y - v.y);
        }
    }
}
