package app.ui.binding;

import android.graphics.PointF;

/**
 * Immutable description of an animated rectangle shape; rendering is done by a RectangleRenderer
 * built from it.
 */
public class RectangleShape implements ShapeModel {

    // Members variables
    public final AnimatedFloat cornerRadius;
    public final String name;

    public final AnimatedValue<PointF, PointF> position;

    public final AnimatedPoint size;

    public final boolean filled;

    public RectangleShape(
            String name, AnimatedValue<PointF, PointF> position
            , AnimatedPoint size, AnimatedFloat cornerRadius
            , boolean filled
    ) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.filled = filled;
    }

    @Override
    public String toString() {
        // Only position and size are shown; name, cornerRadius and filled are left out.
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }

    @Override
    public ShapeContent createRenderer(AnimDrawable drawable, RenderLayer layer) {
        return new RectangleRenderer(drawable, layer, this);
    }

    public AnimatedFloat getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatedValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatedPoint getSize() {
        return size;
    }

    public boolean isFilled() {
        return filled;
    }
}
