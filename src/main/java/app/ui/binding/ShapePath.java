/*
 * A Lottie content model for one named, indexed shape path with an animatable shape and an
 * inverted flag; toContent turns it into drawable content.
 */
package app.ui.binding;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeContent;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapePath implements ContentModel {

    public final String name;
    public final int index;
    public final AnimatableShapeValue type;
    public final boolean inverted;

    public ShapePath(String name, int index, AnimatableShapeValue type, boolean inverted) {
        this.name = name;
        this.index = index;
        this.type = type;
        this.inverted = inverted;
    }

    @Override
    public String toString() {
        // Only name and index are printed; the shape and the inverted flag are left out.
        return "ShapePath{" + "name=" + name + ", index=" + index + '}';
    }

    @Override
       public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // Builds Lottie's own ShapePath from the same four fields and wraps it in ShapeContent for
        // the given drawable and layer.
        return new ShapeContent(drawable, layer, new com.airbnb.lottie.model.content.ShapePath(name, index, type, inverted));
    }

    public String getName() {
        return name;
    }

    public AnimatableShapeValue getType() {
        return type;
    }

    public boolean isInverted() {
        return inverted;
    }
}
