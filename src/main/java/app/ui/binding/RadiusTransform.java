/*
 * A Glide bitmap transformation that rounds a bitmap's corners by a fixed radius. The radius alone
 * drives equality, the hash and the disk-cache key, so two instances with the same radius count as
 * the same transformation and can share cached results.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RadiusTransform extends BitmapTransformation {
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    public final int radius;

    /**
     * The Kotlin companion that callers read; it has no members of its own.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public RadiusTransform(int radius) {
        // A radius of zero or less fails here with IllegalArgumentException.
        Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RadiusTransform) {
            RadiusTransform other = (RadiusTransform) o;
            return radius == other.radius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(-569625254, Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as four big-endian bytes after the ID bytes; radius 16 adds 00 00 00
        // 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The requested output size is not used; only the radius shapes the result.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }
}
