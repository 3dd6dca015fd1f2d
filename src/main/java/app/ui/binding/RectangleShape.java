/*
 * Holds the name, position, size, corner radius and filled flag of a rectangle, set once in the
 * constructor and readable through public final fields or getters. toContent rebuilds these values
 * as Lottie's own rectangle model and returns a RectangleContent for the given drawable and layer.
 */
package app.ui.binding;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RectangleContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

import android.graphics.PointF;

/**
 * Immutable description of an animated rectangle shape; rendering is done by a RectangleContent
 * built from it.
 */
public class RectangleShape implements ContentModel {

    // Members variables
    public final AnimatableFloatValue cornerRadius;
    public final String name;

    public final AnimatableValue<PointF, PointF> position;

    public final AnimatablePointValue size;

    public final boolean filled;

    public RectangleShape(
            String name, AnimatableValue<PointF, PointF> position
            , AnimatablePointValue size, AnimatableFloatValue cornerRadius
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
        // The output leaves out the name, corner radius and filled flag.
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // The fully qualified name is needed because this class has the same simple name; the
        // filled flag is passed as the final constructor argument.
        return new RectangleContent(drawable, layer, new com.airbnb.lottie.model.content.RectangleShape(name, position, size, cornerRadius, filled));
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatablePointValue getSize() {
        return size;
    }

    public boolean isFilled() {
        return filled;
    }
}
