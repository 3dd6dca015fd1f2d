/*
 * Robolectric unit checks of small caching, image, conversion and device helpers; each test builds
 * its object directly and asserts one rule on it.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.airbnb.lottie.value.Keyframe;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesATest {

  @Test
  public void classListCacheKeysOnAllThreeClassesInOrder() {
    ClassListCache cache = new ClassListCache();
    List<Class<?>> list = Collections.singletonList(String.class);
    cache.put(Integer.class, String.class, Long.class, list);
    assertSame(list, cache.get(Integer.class, String.class, Long.class));
    // The same three classes in another order miss, and the repeated get shows that the miss left
    // the stored entry in place.
    assertNull(cache.get(Integer.class, Long.class, String.class));
    assertSame(list, cache.get(Integer.class, String.class, Long.class));
  }

  @Test
  public void drawableResourceSizeIsFourBytesPerPixel() {
    BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
        Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888));
    // A 10 by 5 ARGB_8888 bitmap holds 50 pixels at 4 bytes each, which gives 200.
    assertEquals(200, new DrawableResource(drawable).getSize());
    assertNull(DrawableResource.wrap(null));
  }

  @Test
  public void aLoneStaticKeyframeIsEmpty() {
    // A single fixed value counts as empty; two keyframes make a real animation.
    assertTrue(new BaseKeyframeAnimation<Integer, Integer>(5) { }.isEmpty());
    assertFalse(new BaseKeyframeAnimation<Integer, Integer>(Arrays.asList(new Keyframe<>(1), new Keyframe<>(2))) { }.isEmpty());
  }

  @Test
  public void glideUrlLoaderReusesTheFirstEqualUrl() {
    GlideUrlLoader loader = new GlideUrlLoader(new com.bumptech.glide.load.model.ModelCache<>(10));
    com.bumptech.glide.load.Options options = new com.bumptech.glide.load.Options();
    com.bumptech.glide.load.model.GlideUrl first = new com.bumptech.glide.load.model.GlideUrl("http://localhost/a.png");
    loader.buildLoadData(first, 1, 1, options);
    // The second, equal URL comes back as the first instance, so the ModelCache returns the first
    // equal model it stored.
    assertSame(first, loader.buildLoadData(new com.bumptech.glide.load.model.GlideUrl("http://localhost/a.png"), 2, 2, options).sourceKey);
  }

  @Test
  public void deviceBlocklistMatchesTheDeviceNameInAnyCase() {
    // With Robolectric's default device name the check is false; once the device name is set, in
    // mixed case, to a listed one, it is true.
    assertFalse(DeviceBlocklist.isBlockedDevice(null));
    org.robolectric.shadows.ShadowBuild.setDevice("HeroQlteVzw");
    assertTrue(DeviceBlocklist.isBlockedDevice(null));
  }

  @Test
  public void halfConversionsRoundTrip() {
    // Both values are exact in half precision, so the delta can be zero.
    assertEquals(1.5f, HalfKt.stringToHalf("1.5").floatValue(), 0f);
    assertEquals(-2f, HalfKt.doubleToHalf(-2.0).floatValue(), 0f);
  }

  @Test
  public void dpAndPxConvertThroughTheDisplayDensity() {
    android.content.Context context = RuntimeEnvironment.getApplication();
    float density = DisplayUtilsKt.getDensity(context);
    // dpToPx rounds 10 times the density, so a density of 1.5 gives 15; pxToDp turns that back
    // into 10 within 0.01.
    assertEquals(Math.round(10 * density), DisplayUtilsKt.dpToPx(context, 10));
    assertEquals(10f, DisplayUtilsKt.pxToDp(context, Math.round(10 * density)), 0.01f);
  }

  @Test
  public void packageInstalledFindsOnlyARealPackage() {
    android.content.Context context = RuntimeEnvironment.getApplication();
    assertTrue(DeviceInfoKt.isPackageInstalled(context, context.getPackageName()));
    // A blank name and an unknown name are both reported as not installed.
    assertFalse(DeviceInfoKt.isPackageInstalled(context, " "));
    assertFalse(DeviceInfoKt.isPackageInstalled(context, "no.such.app"));
  }

  @Test
  public void escapeHtmlEncodesMarkup() {
    // The ampersand, less-than and greater-than signs each become their entity.
    assertEquals("&lt;a&amp;b&gt;", HtmlUtilsKt.escapeHtml("<a&b>"));
  }
}
