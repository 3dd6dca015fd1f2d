package app.ui.binding;

/**
 * Immutable description of one shape path. toString omits type and inverted.
 */
public class ShapePath implements ContentModel {

    public final String name;
    public final int index;
    public final ShapeValue type;
    public final boolean inverted;

    public ShapePath(String name, int index, ShapeValue type, boolean inverted) {
        this.name = name;
        this.index = index;
        this.type = type;
        this.inverted = inverted;
    }

    @Override
    public String toString() {
        return "ShapePath{" + "name=" + name + ", index=" + index + '}';
    }

    @Override
       public ContentNode createPath(AnimatedDrawable drawable, Layer layer) {
        // Every call builds a new ShapeContent bound to the given drawable and layer.
        return new ShapeContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public ShapeValue getType() {
        return type;
    }

    public boolean isInverted() {
        return inverted;
    }
}
