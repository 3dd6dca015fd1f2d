/*
 * Glide decoder that turns a GifDecoder into one Bitmap resource by taking the decoder's next
 * frame and wrapping it with the bitmap pool; it accepts every source.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import android.graphics.Bitmap;

/** Decodes single frames from GIFS. */
public final class GifFrameDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
  public final BitmapPool bitmapPool;

  public GifFrameDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(
      @NonNull GifDecoder source, int width, int height, @NonNull Options options) {
    // The requested width, height and options are ignored, so the bitmap has whatever size the
    // decoder produces.
    return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
  }

  @Override
  public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
    return true;
  }
}
