/*
 * A `ConstraintLayout` helper that moves the views it references as one group. Its transform
 * setters store values instead of transforming the helper itself, then call `applyTransform`. That
 * method rotates and scales each referenced view's center about a shared center and adds the group
 * translation. After layout, `updatePostLayout` refreshes the view array, recomputes the bounds,
 * sizes the helper over the union of the views, and reapplies the transform. On attach, the
 * helper's visibility and elevation are copied to the referenced views when the XML set them.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Helper view that applies its rotation, scale and translation to the views it references.
 */
public class LayerView extends androidx.constraintlayout.widget.ConstraintHelper {
    /**
     * These are set only by `init`, when the XML declares `android:visibility` or
     * `android:elevation`.
     */
    public boolean applyVisibility;
    public boolean applyElevation;
    public ConstraintLayout container;
    /**
     * NaN means unset: with no pivot, the group rotates about the center of its bounding box.
     */
    public float pivotX = Float.NaN;
    public float pivotY = Float.NaN;
    /**
     * While this is NaN, the referenced views' own rotation is left untouched.
     */
    public float rotationDegrees = Float.NaN;
    public float scaleXFactor = 1f;
    public float scaleYFactor = 1f;
    public float centerX = Float.NaN;
    public float centerY = Float.NaN;
    public float right = Float.NaN;
    public float bottom = Float.NaN;
    public float left = Float.NaN;
    public float top = Float.NaN;
    /**
     * When false, a center that has already been computed is reused rather than recalculated.
     */
    public boolean computeBounds = true;
    public View[] referencedViews = null;
    public float translationX = 0f;
    public float translationY = 0f;
    public static final String LAYER_TAG = "Layer";

    public LayerView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        container = (ConstraintLayout) getParent();
        if (applyVisibility || applyElevation) {
            final int visibility = getVisibility();
            final float elevation = getElevation();
            for (int i = 0; i < mCount; i++) {
                final int id = mIds[i];
                final View referencedView = container.getViewById(id);
                if (referencedView != null) {
                    if (applyVisibility) {
                        referencedView.setVisibility(visibility);
                    }

                    // Elevation is added to each view's existing translation Z, and only when
                    // positive.
                    if (applyElevation && elevation > 0) {
                        referencedView.setTranslationZ(referencedView.getTranslationZ() + elevation);
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    /**
     * These setters do not call super, so the helper itself stays untransformed. Each value
     * applies only to the referenced views.
     */
    @Override
    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
        applyTransform();
    }

    @Override
    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
        applyTransform();
    }

    @Override
    public void setRotation(float rotation) {
        this.rotationDegrees = rotation;
        applyTransform();
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleXFactor = scaleX;
        applyTransform();
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleYFactor = scaleY;
        applyTransform();
    }

    @Override
    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        applyTransform();
    }

    @Override
    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        applyTransform();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    @Override
    public void applyLayoutFeaturesInConstraintSet(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        mUseViewMeasure = false;
        if (attrs != null) {
            TypedArray a =
                    getContext()
                            .obtainStyledAttributes(
                                    attrs,
                                    androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout);
            final int N = a.getIndexCount();

            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout_android_visibility) {
                    applyVisibility = true;
                } else if (attr == androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout_android_elevation) {
                    applyElevation = true;
                }
            }
            a.recycle();
        }
    }

    @Override
    public void updatePostLayout(ConstraintLayout container) {
        fillReferencedViews();
        centerX = Float.NaN;
        centerY = Float.NaN;
        // The widget's size is zeroed, and the helper is then placed directly by `layout` below.
        ConstraintWidget params = ((ConstraintLayout.LayoutParams) getLayoutParams()).getConstraintWidget();
        params.setWidth(0);
        params.setHeight(0);

        calculateBounds();
        // Padding widens the helper's box beyond the views' union on every side.
        layout(
                (int) left - getPaddingLeft(),
                (int) top - getPaddingTop(),
                (int) right + getPaddingRight(),
                (int) bottom + getPaddingBottom());
        applyTransform();
    }

    @Override
    public void updatePreDraw(ConstraintLayout container) {
        this.container = container;
        final float rotation = getRotation();
        // A nonzero view rotation is adopted. A zero rotation resets a previously set value to 0
        // but leaves NaN as NaN, so an unrotated helper keeps leaving the views' rotation alone.
        if (rotation != 0) {
            rotationDegrees = rotation;
        } else {
            if (!Float.isNaN(rotationDegrees)) {
                rotationDegrees = rotation;
            }
        }
    }

    public void calculateBounds() {
        if (container == null) {
            return;
        }
        if (!computeBounds) {
            // With caching on and a center already known, the bounds fields keep their earlier
            // values.
            if (!Float.isNaN(centerX) && !Float.isNaN(centerY)) {
                return;
            }
        }

        // When both pivots are set, they become the center, and left, top, right and bottom are
        // not recomputed.
        if (!Float.isNaN(pivotX) && !Float.isNaN(pivotY)) {
            centerY = pivotY;
            centerX = pivotX;
        } else {
            final View[] views = getViews(container);
            // The min and max values start from the first referenced view and are widened by each
            // view in turn.
            int minLeft = views[0].getLeft();
            int minTop = views[0].getTop();
            int maxRight = views[0].getRight();
            int maxBottom = views[0].getBottom();
            for (int i = 0; i < mCount; i++) {
                View view = views[i];
                minLeft = Math.min(minLeft, view.getLeft());
                minTop = Math.min(minTop, view.getTop());
                maxRight = Math.max(maxRight, view.getRight());
                maxBottom = Math.max(maxBottom, view.getBottom());
            }
            right = (maxRight);
            bottom = (maxBottom);
            left = (minLeft);
            top = (minTop);
            if (Float.isNaN(pivotX)) {
                // Integer division: views spanning 10 to 31 give a center X of 20.
                centerX = (minLeft + maxRight) / 2;
            } else {
                centerX = pivotX;
            }
            if (Float.isNaN(pivotY)) {
                centerY = (minTop + maxBottom) / 2;
            } else {
                centerY = pivotY;
            }
        }
    }

    public final void fillReferencedViews() {
        if (container == null) {
            return;
        }
        if (mCount == 0) {
            return;

        }
        // The array is reallocated only when the referenced count changes; otherwise its slots are
        // refilled in place.
        if (referencedViews == null || referencedViews.length != mCount) {
            referencedViews = new View[mCount];
        }

        for (int i = 0; i < mCount; i++) {
            int id = mIds[i];
            referencedViews[i] = container.getViewById(id);
        }
    }

    public final void applyTransform() {
        if (container == null) {
            return;
        }
        if (referencedViews == null) {
            fillReferencedViews();
        }
        // The bounds are recomputed here so the center matches the current view positions.
        calculateBounds();

        double radians = 0;
        if (!Float.isNaN(rotationDegrees)) {
            radians = Math.toRadians(rotationDegrees);
        }
        float sin = (float) Math.sin(radians);
        float cos = (float) Math.cos(radians);
        // This is the rotation-then-scale matrix. At 90 degrees with unit scale, a=0, b=-1, c=1
        // and d=0.
        var a = (scaleXFactor * cos);
        var b = (-scaleYFactor * sin);
        var c = (scaleXFactor * sin);
        var d = (scaleYFactor * cos);

        for (int i = 0; i < mCount; i++) {
            View view = referencedViews[i];
            int cx = (view.getLeft() + view.getRight()) / 2;
            int cy = (view.getTop() + view.getBottom()) / 2;
            // The offset of the view's center from the group center. An offset of (10, 0) maps to
            // (0, 10) under the 90-degree example.
            var tx = ((float) (cx - centerX));
            var ty = ((float) (cy - centerY));
            var xx = a * tx + b * ty;
            var yy = c * tx + d * ty;

            // The translation moves the view's center to its rotated position plus the group
            // translation: (-10, 10) for the 90-degree example when the group translation is zero.
            var dx = (xx - tx) + translationX;
            var dy = (yy - ty) + translationY;
            view.setTranslationX(dx);
            view.setTranslationY(dy);
            // Each view is also scaled and rotated about its own pivot, which together with the
            // translation gives the effect of transforming the whole group.
            view.setScaleY(scaleYFactor);
            view.setScaleX(scaleXFactor);
            if (!Float.isNaN(rotationDegrees)) {
                view.setRotation(rotationDegrees);
            }
        }
    }

    public LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
