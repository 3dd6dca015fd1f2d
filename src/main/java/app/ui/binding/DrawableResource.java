/*
 * Wraps an Android Drawable as a Glide resource whose size estimate is four bytes per intrinsic
 * pixel and whose recycling leaves the drawable untouched.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.drawable.Drawable;

public final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {
    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Counts four bytes per pixel, so a 100 x 50 drawable reports 20000. Any product below 1,
        // for instance when an intrinsic dimension is -1, is raised to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() { /* no-op */ }

    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        // A null drawable yields a null resource instead of a wrapper.
        return drawable != null ? new DrawableResource(drawable) : null;
    }
}
