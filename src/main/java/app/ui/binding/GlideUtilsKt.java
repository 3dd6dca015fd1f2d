/*
 * Loads images into ImageViews through Glide, either by url or from a Bitmap, with a placeholder
 * and optional corner rounding, center cropping or blurring. Most entry points resolve a
 * placeholder drawable from a resource id and convert dp sizes to pixels using the view's display
 * density. They then pick a bitmap transformation and hand off to loadImage, loadBitmap or
 * loadWithErrorDrawable, which build the RequestOptions and start the request. Each $default
 * method reads a bit mask, overwrites every parameter whose bit is set with its default, then
 * calls its matching method. No state is kept between calls, and each request is tied to its
 * ImageView through Glide.with.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ixlatro.base.base.R;

import java.security.MessageDigest;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nGlideUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GlideUtils.kt\ncom/ixlatro/base/base/thridlib/glide/GlideUtilsKt\n+ 2 DisplayUtils.kt\ncom/ixlatro/base/base/utilExt/DisplayUtilsKt\n*L\n1#1,239:1\n46#2:240\n29#2:241\n46#2:242\n29#2:243\n46#2:244\n29#2:245\n46#2:246\n29#2:247\n46#2:248\n29#2:249\n46#2:250\n29#2:251\n46#2:252\n29#2:253\n46#2:254\n29#2:255\n46#2:256\n29#2:257\n46#2:258\n29#2:259\n46#2:260\n29#2:261\n46#2:262\n29#2:263\n46#2:264\n29#2:265\n46#2:266\n29#2:267\n46#2:268\n29#2:269\n*S KotlinDebug\n*F\n+ 1 GlideUtils.kt\ncom/ixlatro/base/base/thridlib/glide/GlideUtilsKt\n*L\n111#1:240\n111#1:241\n125#1:242\n125#1:243\n144#1:244\n144#1:245\n164#1:246\n164#1:247\n165#1:248\n165#1:249\n166#1:250\n166#1:251\n167#1:252\n167#1:253\n188#1:254\n188#1:255\n189#1:256\n189#1:257\n190#1:258\n190#1:259\n191#1:260\n191#1:261\n213#1:262\n213#1:263\n214#1:264\n214#1:265\n215#1:266\n215#1:267\n216#1:268\n216#1:269\n*E\n")
public final class GlideUtilsKt {
   /**
    * Center-crops the image to the view, then rounds its corners. The radius is converted from dp
    * to pixels and truncated; for example, 6dp at density 2.625 gives 15.75, which becomes 15 px.
    */
   public static final void loadCroppedRounded(float radiusDp, @NonNull ImageView imageView, @Nullable String imageUrl, @NonNull Drawable defaultDrawable) {
      if (imageView.getContext() != null) {
         // One drawable serves three roles: placeholder while loading, fallback when imageUrl is
         // null, and error image when the load fails.
         BaseRequestOptions baseOptions = (RequestOptions) (new RequestOptions()).placeholder(defaultDrawable).fallback(defaultDrawable).error(defaultDrawable);
         CenterCrop centerCrop = new CenterCrop();
         Object companion = RadiusTransform.Companion;
         Context context = imageView.getContext();
         // Order matters in the MultiTransformation: cropping runs first, so the rounded corners
         // land on the final visible edges instead of being cut away by the crop.
         Transformation[] transformations = new Transformation[]{centerCrop, new RadiusTransform((int)(radiusDp * context.getResources().getDisplayMetrics().density))};
         BaseRequestOptions transformed = baseOptions.transform(new MultiTransformation<>(transformations));
         RequestOptions options = (RequestOptions) transformed;
         Glide.with(imageView).load(imageUrl).apply(options).into(imageView);
      }

   }

   /**
    * Does nothing when placeholderResId resolves to no drawable. Otherwise it loads url through
    * loadImage with a RoundedCornerTransform built from the view's context and corners.
    */
   public static final void loadRoundedWithPlaceholder(@NonNull final ImageView imageView, @NonNull String url, int placeholderResId, final int corners) {
      final Drawable placeholder = ContextCompat.getDrawable(imageView.getContext(), placeholderResId);
      if (placeholder != null) {
         Context context = imageView.getContext();
         loadImage(imageView, url, placeholder, null, new RoundedCornerTransform(context, corners, 4));
      }

   }

   // Fills in the default arguments selected by the mask bits.
   public static void loadRoundedWithPlaceholder$default(ImageView imageView, String url, int placeholderResId, int corners, int mask, Object ignored) {
      // Bit 4 marks placeholderResId as omitted and bit 8 marks corners; for example, mask 12
      // gives DEFAULT_PLACEHOLDER and 10.
      if ((mask & 4) != 0) {
         placeholderResId = R.drawable.DEFAULT_PLACEHOLDER;
      }

      if ((mask & 8) != 0) {
         corners = 10;
      }

      loadRoundedWithPlaceholder(imageView, url, placeholderResId, corners);
   }

   /**
    * Plain load with the shared DEFAULT_PLACEHOLDER. UnitTransformation leaves the decoded bitmap
    * as it is, so no cropping or rounding is added, and a missing drawable skips the load.
    */
   public static final void loadDefault(@NonNull final ImageView imageView, @Nullable String url) {
      final Drawable placeholder = ContextCompat.getDrawable(imageView.getContext(), R.drawable.DEFAULT_PLACEHOLDER);
      if (placeholder != null) {
         loadImage(imageView, url, placeholder, null, UnitTransformation.get());
      }

   }

   /**
    * Works like loadDefault but takes a caller-supplied drawable, so no resource lookup or null
    * check is needed.
    */
   public static final void loadWithDrawable(@NonNull ImageView imageView, @NonNull String url, @NonNull Drawable defaultDrawable) {
      loadImage(imageView, url, defaultDrawable, null, UnitTransformation.get());
   }

   /**
    * Resolves the resource id first and silently skips the load when it yields no drawable. Unlike
    * the paths through loadImage, no transformation is set.
    */
   public static final void loadWithPlaceholderId(@NonNull final ImageView imageView, @Nullable String url, int placeholderId) {
      final Drawable placeholder = ContextCompat.getDrawable(imageView.getContext(), placeholderId);
      if (placeholder != null) {
         loadWithErrorDrawable(imageView, url, placeholder);
      }

   }

   // Fills in the default arguments selected by the mask bits.
   public static void loadWithPlaceholderId$default(ImageView imageView, String url, int placeholderId, int mask, Object ignored) {
      // Only bit 4 is read here; it swaps in DEFAULT_PLACEHOLDER and discards whatever value was
      // passed for placeholderId.
      if ((mask & 4) != 0) {
         placeholderId = R.drawable.DEFAULT_PLACEHOLDER;
      }

      loadWithPlaceholderId(imageView, url, placeholderId);
   }

   /**
    * Sets only the placeholder, fallback and error drawables and adds no transformation of its
    * own.
    */
   public static final void loadWithErrorDrawable(@NonNull final ImageView imageView, @Nullable String url, @NonNull Drawable defaultDrawable) {
      if (imageView.getContext() != null) {
         RequestOptions options = (RequestOptions) ((RequestOptions) (new RequestOptions()).placeholder(defaultDrawable).fallback(defaultDrawable)).error(defaultDrawable);
         Glide.with(imageView).load(url).apply(options).into(imageView);
      }

   }

   /**
    * Builds the same options that loadImage builds from a drawable and transformation, but applies
    * them to an in-memory Bitmap instead of a url.
    */
   public static final void loadBitmap(@NonNull ImageView imageView, @NonNull Bitmap bitmap, @NonNull Drawable defaultDrawable, @NonNull Transformation<Bitmap> transformation) {
      if (imageView.getContext() != null) {
         RequestOptions options = (RequestOptions) ((RequestOptions) (new RequestOptions()).placeholder(defaultDrawable).fallback(defaultDrawable).error(defaultDrawable)).transform(transformation);
         Glide.with(imageView).load(bitmap).apply(options).into(imageView);
      }

   }

   /**
    * Central url loader for most helpers here. A non-null requestOptions is applied as given, in
    * which case defaultDrawable and transformation are ignored; only when it is null are options
    * built from them.
    */
   public static final void loadImage(@NonNull ImageView imageView, @Nullable String url, @NonNull Drawable defaultDrawable, @Nullable RequestOptions requestOptions, @NonNull Transformation<Bitmap> transformation) {
      if (imageView.getContext() != null) {
         if (requestOptions == null) {
            requestOptions = (RequestOptions) ((RequestOptions) (new RequestOptions()).placeholder(defaultDrawable).fallback(defaultDrawable).error(defaultDrawable)).transform(transformation);
         }

         Glide.with(imageView).load(url).apply(requestOptions).into(imageView);
      }

   }

   // Fills in the default arguments selected by the mask bits.
   public static void loadImage$default(ImageView imageView, String url, Drawable defaultDrawable, RequestOptions requestOptions, Transformation<Bitmap> transformation, int mask, Object ignored) {
      // Bit 8 marks requestOptions as omitted, which forces loadImage to build its options from
      // defaultDrawable and transformation.
      if ((mask & 8) != 0) {
         requestOptions = null;
      }

      loadImage(imageView, url, defaultDrawable, requestOptions, transformation);
   }

   /**
    * A radius of zero or less skips rounding entirely: the $default call with mask 4 replaces the
    * 0 with DEFAULT_PLACEHOLDER and loads through loadWithErrorDrawable. A positive radius, such
    * as 4dp at density 3, becomes a 12 px RadiusTransform.
    */
   public static final void loadRounded(float radiusDp, @NonNull ImageView imageView, @Nullable String imageUrl) {
      if (radiusDp <= 0.0F) {
         loadWithPlaceholderId$default(imageView, imageUrl, 0, 4, null);
      } else {
         Drawable placeholder = ContextCompat.getDrawable(imageView.getContext(), R.drawable.DEFAULT_PLACEHOLDER);
         // If DEFAULT_PLACEHOLDER resolves to no drawable, nothing is loaded.
         if (placeholder != null) {
            Object companion = RadiusTransform.Companion;
            Context context = imageView.getContext();
            loadImage(imageView, imageUrl, placeholder, null, new RadiusTransform((int)(radiusDp * context.getResources().getDisplayMetrics().density)));
         }
      }

   }

   /**
    * Builds a RadiusTransform whatever the sign of radiusDp, and uses the caller's drawable
    * instead of looking one up.
    */
   public static final void loadRoundedWithDefault(float radiusDp, @NonNull ImageView imageView, @Nullable String imageUrl, @NonNull Drawable defaultDrawable) {
      Object companion = RadiusTransform.Companion;
      Context context = imageView.getContext();
      loadImage(imageView, imageUrl, defaultDrawable, null, new RadiusTransform((int)(radiusDp * context.getResources().getDisplayMetrics().density)));
   }

   /**
    * Converts each corner separately from dp to whole pixels, then passes them back as floats to
    * GranularRoundedCorners, clockwise from top-left. For example, 3.5dp at density 2 gives 7 px,
    * while 0.4dp at density 2 truncates to 0, a square corner.
    */
   public static final void loadBitmapWithCorners(@NonNull final ImageView imageView, @NonNull Bitmap bitmap, int placeholderResId, float topLeftDp, float topRightDp, float bottomRightDp, float bottomLeftDp) {
      final Drawable placeholder = ContextCompat.getDrawable(imageView.getContext(), placeholderResId);
      if (placeholder != null) {
         Context context = imageView.getContext();
         int topLeft = (int)(topLeftDp * context.getResources().getDisplayMetrics().density);
         context = imageView.getContext();
         int topRight = (int)(topRightDp * context.getResources().getDisplayMetrics().density);
         context = imageView.getContext();
         int bottomRight = (int)(bottomRightDp * context.getResources().getDisplayMetrics().density);
         context = imageView.getContext();
         int bottomLeft = (int)(bottomLeftDp * context.getResources().getDisplayMetrics().density);
         loadBitmap(imageView, bitmap, placeholder, new GranularRoundedCorners((float)topLeft, (float)topRight, (float)bottomRight, (float)bottomLeft));
      }

   }

   /**
    * Handles corners like loadBitmapWithCorners but for a url. When requestOptions is non-null,
    * loadImage uses it as is, so the computed GranularRoundedCorners and the placeholder are not
    * applied.
    */
   public static final void loadWithCorners(@NonNull final ImageView imageView, @Nullable String url, int placeholderResId, @Nullable RequestOptions requestOptions, float topLeftDp, float topRightDp, float bottomRightDp, float bottomLeftDp) {
      final Drawable placeholder = ContextCompat.getDrawable(imageView.getContext(), placeholderResId);
      if (placeholder != null) {
         Context context = imageView.getContext();
         int topLeft = (int)(topLeftDp * context.getResources().getDisplayMetrics().density);
         context = imageView.getContext();
         int topRight = (int)(topRightDp * context.getResources().getDisplayMetrics().density);
         context = imageView.getContext();
         int bottomRight = (int)(bottomRightDp * context.getResources().getDisplayMetrics().density);
         context = imageView.getContext();
         int bottomLeft = (int)(bottomLeftDp * context.getResources().getDisplayMetrics().density);
         loadImage(imageView, url, placeholder, requestOptions, new GranularRoundedCorners((float)topLeft, (float)topRight, (float)bottomRight, (float)bottomLeft));
      }

   }

   /**
    * Takes the default drawable directly, so unlike loadWithCorners it never skips the load and
    * always builds its own options.
    */
   public static final void loadWithDrawableCorners(@NonNull ImageView imageView, @Nullable String url, @NonNull Drawable defaultDrawable, float topLeftDp, float topRightDp, float bottomRightDp, float bottomLeftDp) {
      Context context = imageView.getContext();
      int topLeft = (int)(topLeftDp * context.getResources().getDisplayMetrics().density);
      context = imageView.getContext();
      int topRight = (int)(topRightDp * context.getResources().getDisplayMetrics().density);
      context = imageView.getContext();
      int bottomRight = (int)(bottomRightDp * context.getResources().getDisplayMetrics().density);
      context = imageView.getContext();
      int bottomLeft = (int)(bottomLeftDp * context.getResources().getDisplayMetrics().density);
      loadImage(imageView, url, defaultDrawable, null, new GranularRoundedCorners((float)topLeft, (float)topRight, (float)bottomRight, (float)bottomLeft));
   }

   // Fills in the default arguments selected by the mask bits.
   public static void loadBitmapWithCorners$default(ImageView imageView, Bitmap bitmap, int placeholderResId, float topLeftDp, float topRightDp, float bottomRightDp, float bottomLeftDp, int mask, Object ignored) {
      // Bits 8 through 64 map to the four corner radii in the order top-left, top-right,
      // bottom-right, bottom-left. A defaulted corner gets 0, so mask 120 loads with all corners
      // square.
      if ((mask & 8) != 0) {
         topLeftDp = 0.0F;
      }

      if ((mask & 16) != 0) {
         topRightDp = 0.0F;
      }

      if ((mask & 32) != 0) {
         bottomRightDp = 0.0F;
      }

      if ((mask & 64) != 0) {
         bottomLeftDp = 0.0F;
      }

      loadBitmapWithCorners(imageView, bitmap, placeholderResId, topLeftDp, topRightDp, bottomRightDp, bottomLeftDp);
   }

   // Fills in the default arguments selected by the mask bits.
   public static void loadWithCorners$default(ImageView imageView, String url, int placeholderResId, RequestOptions requestOptions, float topLeftDp, float topRightDp, float bottomRightDp, float bottomLeftDp, int mask, Object ignored) {
      // Bit 2 defaults url to an empty string, and bits 16 to 128 zero the corner radii in
      // top-left, top-right, bottom-right, bottom-left order. placeholderResId and requestOptions
      // have no defaults.
      if ((mask & 2) != 0) {
         url = "";
      }

      if ((mask & 16) != 0) {
         topLeftDp = 0.0F;
      }

      if ((mask & 32) != 0) {
         topRightDp = 0.0F;
      }

      if ((mask & 64) != 0) {
         bottomRightDp = 0.0F;
      }

      if ((mask & 128) != 0) {
         bottomLeftDp = 0.0F;
      }

      loadWithCorners(imageView, url, placeholderResId, requestOptions, topLeftDp, topRightDp, bottomRightDp, bottomLeftDp);
   }

   // Fills in the default arguments selected by the mask bits.
   public static void loadWithDrawableCorners$default(ImageView imageView, String url, Drawable defaultDrawable, float topLeftDp, float topRightDp, float bottomRightDp, float bottomLeftDp, int mask, Object ignored) {
      // Bit 2 defaults url to an empty string, and bits 8 to 64 zero the four corners. Each corner
      // bit sits one position lower than in loadWithCorners$default because this method has no
      // requestOptions parameter.
      if ((mask & 2) != 0) {
         url = "";
      }

      if ((mask & 8) != 0) {
         topLeftDp = 0.0F;
      }

      if ((mask & 16) != 0) {
         topRightDp = 0.0F;
      }

      if ((mask & 32) != 0) {
         bottomRightDp = 0.0F;
      }

      if ((mask & 64) != 0) {
         bottomLeftDp = 0.0F;
      }

      loadWithDrawableCorners(imageView, url, defaultDrawable, topLeftDp, topRightDp, bottomRightDp, bottomLeftDp);
   }

   /**
    * Loads the url blurred: the bitmap is scaled down by sampling, then blurred by BlurHelper with
    * radius (RenderScript takes 1 to 25).
    */
   public static final void loadBlurred(@NonNull ImageView imageView, @Nullable String url, final int radius, final int sampling) {
      if (imageView.getContext() != null) {
         // The transformation runs away from the request call and keeps only the application
         // context, which outlives the view's own context.
         final Context context = imageView.getContext().getApplicationContext();
         Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
               // Downscales by integer division with a floor of 1 pixel per side: a 100x50 source
               // with sampling 3 becomes 33x16, and a 2x2 source becomes 1x1. A sampling of 0
               // throws ArithmeticException. Because the target comes from the pool, the draw
               // below overwrites whatever it held.
               Bitmap bitmap = pool.get(Math.max(1, toTransform.getWidth() / sampling), Math.max(1, toTransform.getHeight() / sampling), Bitmap.Config.ARGB_8888);
               // A null source rect stretches the whole source into the smaller bitmap, and
               // FILTER_BITMAP_FLAG smooths the scaling.
               new Canvas(bitmap).drawBitmap(toTransform, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
               // The blur runs on the reduced bitmap, so it touches far fewer pixels than the
               // source.
               return BlurHelper.blurBitmap(context, bitmap, radius);
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
               // Radius and sampling are part of the cache key, as in blur25x3, so results cached
               // with other settings are not reused for this pair.
               messageDigest.update(("blur" + radius + "x" + sampling).getBytes(CHARSET));
            }
         })).into(imageView);
      }

   }

   // Fills in the default arguments selected by the mask bits: the strongest blur on a third-size bitmap.
   public static void loadBlurred$default(ImageView imageView, String url, int radius, int sampling, int mask, Object ignored) {
      // Bit 4 defaults radius to 25 and bit 8 defaults sampling to 3. With mask 4 alone, the
      // caller's sampling is kept and only the radius becomes 25.
      if ((mask & 4) != 0) {
         radius = 25;
      }

      if ((mask & 8) != 0) {
         sampling = 3;
      }

      loadBlurred(imageView, url, radius, sampling);
   }
}
