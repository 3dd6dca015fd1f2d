/*
 * A group node in an animated drawing tree. It holds an ordered list of child nodes built from a
 * shape group's models, an optional animated transform and a hidden flag. Drawing, bounds and path
 * building walk the children from last to first and combine the parent matrix with the group's
 * transform in one shared scratch matrix. A change in the transform invalidates the owning
 * drawable, so it is redrawn. Key-path lookup descends into every child that is itself a key-path
 * element and collects the groups that match.
 */
package app.ui.binding;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements DrawableContent, PathContent, KeyframeAnimation.UpdateListener, KeyPathElement {
    /**
     * Scratch matrix reused by getBounds, draw, getMatrix and getPath. Each call overwrites it, so
     * a value read from it holds only until the next such call.
     */
    public final Matrix matrix = new Matrix();
    /**
     * The same Path instance is returned by every getPath call, and each call resets and rebuilds
     * it.
     */
    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public final String name;
    public final List<ContentNode> contents;
    public final AnimatedDrawable drawable;
    public final boolean hidden;

    @Nullable
    public TransformAnimation transform;
    /**
     * Filled on the first getDrawableContents call and cached after that, so later changes to
     * contents are not reflected.
     */
    @Nullable public List<PathContent> drawableContents;

    /**
     * Builds the children from the group's items, dropping models that yield no content, and uses
     * the first transform model among the items, if there is one.
     */
    public ContentGroup(AnimatedDrawable drawable, CompositionLayer composition, ShapeGroup shapeGroup) {
        this(
                drawable,
                composition,
                shapeGroup.getName(),
                shapeGroup.isHidden(),
                createContents(drawable, composition, shapeGroup.getItems()),
                findTransform(shapeGroup.getItems()));
    }

    public ContentGroup(
            AnimatedDrawable drawable,
            CompositionLayer composition,
            String name,
            boolean hidden,
            List<ContentNode> contents,
            @Nullable AnimatableTransform transform) {
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = contents;

        // With a transform, its animation is attached to the composition and this group listens to
        // it, so onValueChanged invalidates the drawable.
        if (transform != null) {
            this.transform = transform.createAnimation();
            this.transform.attachTo(composition);
            this.transform.addListener(this);
        }

        // Consumers are collected back to front; each one then reads the contents from the end.
        List<ContentsConsumer> consumers = new ArrayList<>();
        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentNode content = contents.get(i);
            if (content instanceof ContentsConsumer) {
                consumers.add((ContentsConsumer) content);
            }
        }
        // The consumers list is back to front, so walking it from its end handles consumers in
        // content order; e.g. contents [A, C1, B, C2] gives consumers [C2, C1], and C1 is called
        // before C2.
        for (int i = consumers.size() - 1; i >= 0; i--) {
            consumers.get(i).absorbContents(contents.listIterator(contents.size()));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void resolveContents(List<ContentNode> parentContents, List<ContentNode> currentContents) {
        List<ContentNode> childContents = new ArrayList<>(parentContents.size() + contents.size());
        childContents.addAll(parentContents);
        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentNode content = contents.get(i);
            content.resolveContents(childContents, contents.subList(0, i));
            childContents.add(content);
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Only the transform takes callbacks; a group without one ignores the call.
        if (transform != null) {
            transform.applyValueCallback(property, callback);
        }
    }

    /**
     * Keeps model order; a model whose toContent returns null leaves no entry.
     */
    public static List<ContentNode> createContents(
            AnimatedDrawable drawable, CompositionLayer composition, List<ContentModel> contentModels) {
        List<ContentNode> contents = new ArrayList<>(contentModels.size());
        for (int i = 0; i < contentModels.size(); i++) {
            ContentModel cm = contentModels.get(i);
            ContentNode content = cm.toContent(drawable, composition);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    @Nullable
    public static AnimatableTransform findTransform(List<ContentModel> contentModels) {
        for (int i = 0; i < contentModels.size(); i++) {
            ContentModel contentModel = contentModels.get(i);
            if (contentModel instanceof AnimatableTransform) {
                return (AnimatableTransform) contentModel;
            }
        }
        return null;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // A name mismatch stops the search for this whole subtree.
        if (!keyPath.matches(getName(), depth)) {
            return;
        }
        // A group named "__container" adds no key and is never put into the accumulator, so its
        // children resolve against the parent's partial path.
        if (!"__container".equals(getName())) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(getName());

            if (keyPath.fullyResolvesTo(getName(), depth)) {
                accumulator.add(currentPartialKeyPath.resolve(this));
            }
        }

        if (keyPath.propagateToChildren(getName(), depth)) {
            // Children are searched at depth plus whatever incrementDepthBy reports for this
            // group.
            int newDepth = depth + keyPath.incrementDepthBy(getName(), depth);
            for (int i = 0; i < contents.size(); i++) {
                ContentNode content = contents.get(i);
                if (content instanceof KeyPathElement) {
                    KeyPathElement contentGroup = (KeyPathElement) content;
                    contentGroup.resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                }
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }

        bounds.set(0, 0, 0, 0);

        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentNode content = contents.get(i);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).getBounds(bounds, matrix, applyParents);
                outBounds.union(bounds);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden group draws none of its subtree.
        if (hidden) {
            return;
        }

        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
            // Opacity is taken as 100 when the transform has no opacity animation.
            int opacity = transform.getOpacity() == null ? 100 : ((Integer) transform.getOpacity().getValue()).intValue();
            // Scales alpha by the opacity percentage: opacity 100 keeps 255 at 255, opacity 0
            // gives 0, and the int cast drops any fraction.
            parentAlpha = (int) (opacity / 100f * parentAlpha / 255f * 255f);
        }
        // The last child is drawn first, so the child at index 0 is painted on top.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).draw(canvas, matrix, parentAlpha);
            }
        }
    }

    public List<PathContent> getDrawableContents() {
        if (drawableContents == null) {
            drawableContents = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                ContentNode content = contents.get(i);
                if (content instanceof PathContent) {
                    drawableContents.add((PathContent) content);
                }
            }
        }
        return drawableContents;
    }

    /**
     * With a transform, its own matrix is returned, not a copy. Without one, the shared scratch
     * matrix is reset to identity, so a later draw or bounds call will change it.
     */
    public Matrix getMatrix() {
        if (transform != null) {
            return transform.getMatrix();
        }
        matrix.reset();
        return matrix;
    }

    @Override
    public Path getPath() {
        matrix.reset();
        if (transform != null) {
            matrix.set(transform.getMatrix());
        }
        path.reset();

        if (hidden) {
            return path;
        }

        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentNode content = contents.get(i);
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath(), matrix);
            }
        }
        return path;
    }
}
