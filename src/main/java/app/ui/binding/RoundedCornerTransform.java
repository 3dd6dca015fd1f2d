/*
 * Glide calls transform with the loaded bitmap, which is painted through a shader into a rounded
 * rectangle on a pooled bitmap of the same size. equals, hashCode and the disk cache key all
 * derive from radius and margin. Glide's caches therefore keep one result per setting and reuse it
 * for equal transforms.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Rounds bitmap corners by radiusDp (scaled by the context's density), drawn inset by margin px.
 */
public final class RoundedCornerTransform extends BitmapTransformation {
    private final int radius;
    private final int margin;

    public RoundedCornerTransform(Context context, int radiusDp, int margin) {
        // Converted to pixels once, with the fraction truncated; 8 dp at density 3 gives 24 px.
        this.radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density);
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size; outWidth and outHeight are not used.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha must be on, or the area outside the rounded shape would not be transparent.
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // With margin 4 on a 100 by 100 source, the shape spans 4 to 96, leaving a 4 px
        // transparent border around the picture.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius && ((RoundedCornerTransform) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // Must agree with equals; radius 24 and margin 4 hash the string
        // "RoundedCornerTransform24x4".
        return ("RoundedCornerTransform" + radius + "x" + margin).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from Glide's Key interface. The text matches the one hashCode uses, so
        // equal transforms share disk cache entries.
        messageDigest.update(("RoundedCornerTransform" + radius + "x" + margin).getBytes(CHARSET));
    }
}
