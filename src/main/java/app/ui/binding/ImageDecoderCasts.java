package app.ui.binding;

import android.graphics.ImageDecoder;

/**
 * Holds a static cast helper for {@link ImageDecoder.OnHeaderDecodedListener}.
 */
public final class ImageDecoderCasts {

  /**
   * Casts {@code object} to {@link ImageDecoder.OnHeaderDecodedListener}.
   */
  public static ImageDecoder.OnHeaderDecodedListener cast(Object object) {
    // An unchecked cast: a non-listener throws ClassCastException, and null is returned as null.
    return (ImageDecoder.OnHeaderDecodedListener) object;
  }
}
