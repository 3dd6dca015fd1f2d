/*
 * Checks several unrelated image, camera, list and startup helpers one at a time. Each test builds
 * its helper directly, drives it with plain calls instead of a running screen, and records its
 * callbacks in a local list or counter. Only the static fields B.made and CaptureGate.checker
 * outlive a test, and the CaptureGate test resets its field at the end.
 */
package app.ui.binding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.transition.TransitionValues;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.manager.LifecycleListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageAndViewPiecesBTest {

  /**
   * Feeds the transform's disk-cache key into a SHA-256 digest so the keys of two transforms can
   * be compared as byte arrays.
   */
  static byte[] key(RadiusTransform t) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    t.updateDiskCacheKey(md);
    return md.digest();
  }

  @Test
  public void radiusTransformKeysOnTheRadius() throws Exception {
    assertEquals(new RadiusTransform(8), new RadiusTransform(8));
    assertEquals(new RadiusTransform(8).hashCode(), new RadiusTransform(8).hashCode());
    assertArrayEquals(key(new RadiusTransform(8)), key(new RadiusTransform(8)));
    // A different radius must change the key, so Glide keeps the results for 8 and 16 apart in its
    // cache.
    assertFalse(java.util.Arrays.equals(key(new RadiusTransform(8)), key(new RadiusTransform(16))));
    // BitmapPoolAdapter keeps no bitmaps, so the transform gets no reused one. A 20×20 input asked
    // for 20×20 keeps its width.
    Bitmap out = new RadiusTransform(4).transform(new BitmapPoolAdapter(),
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), 20, 20);
    assertEquals(20, out.getWidth());
  }

  @Test(expected = IllegalArgumentException.class)
  public void radiusTransformRejectsAZeroRadius() {
    new RadiusTransform(0);
  }

  @Test
  public void lifecycleNotifierReplaysTheStateToNewListeners() {
    List<String> seen = new ArrayList<>();
    LifecycleListener l = new LifecycleListener() {
      public void onStart() { seen.add("start"); }
      public void onStop() { seen.add("stop"); }
      public void onDestroy() { seen.add("destroy"); }
    };
    LifecycleNotifier notifier = new LifecycleNotifier();
    notifier.addListener(l);
    notifier.onStart();
    notifier.onDestroy();
    notifier.addListener(l);
    // A listener added before start is told stop at once; start and destroy then reach it. Adding
    // it again after destroy replays destroy immediately, which gives four entries.
    assertEquals(java.util.Arrays.asList("stop", "start", "destroy", "destroy"), seen);
  }

  @Test
  public void textScaleAnimatesOnlyAChangedScale() {
    TextView view = new TextView(RuntimeEnvironment.getApplication());
    TextScaleTransition t = new TextScaleTransition();
    TransitionValues start = new TransitionValues(view), end = new TransitionValues(view);
    // Start values are captured at scale 1 and end values after setScaleX(2), so only the first
    // pair differs.
    t.captureStartValues(start);
    view.setScaleX(2f);
    t.captureEndValues(end);
    assertTrue(t.createAnimator(new android.widget.FrameLayout(view.getContext()), start, end) != null);
    // Identical start and end values give no animator.
    assertEquals(null, t.createAnimator(new android.widget.FrameLayout(view.getContext()), end, end));
  }

  @Test
  public void swipeDragCallbackHandsMovesToItsListener() {
    List<String> seen = new ArrayList<>();
    SwipeDragCallback cb = new SwipeDragCallback();
    cb.setMoveSwipeListener(new OnItemMoveListener() {
      public boolean onItemMove(RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { seen.add("move"); return true; }
      public void onItemDismiss(RecyclerView.ViewHolder a) { seen.add("dismiss"); }
    });
    // The null arguments are passed through untouched, and onMove returns the listener's true.
    assertTrue(cb.onMove(null, null, null));
    cb.onSwiped(null, 0);
    assertEquals(java.util.Arrays.asList("move", "dismiss"), seen);
  }

  @Test
  public void loadMoreHelperFetchesOnlyNearTheTopWhenEnabled() {
    int[] fetched = new int[1];
    LoadMoreHelper helper = new LoadMoreHelper(new BaseQuickAdapter<String, BaseViewHolder>(0) {
      @Override protected void convert(BaseViewHolder h, String s) { }
    });
    helper.setOnUpFetchListener(() -> fetched[0]++);
    // Before setLoadMoreEnabled(true), even position 0 fetches nothing.
    helper.autoLoad(0);
    helper.setLoadMoreEnabled(true);
    helper.autoLoad(5);
    // Position 5 is too far from the top to fetch and position 1 is near enough, so the count ends
    // at 1.
    helper.autoLoad(1);
    assertEquals(1, fetched[0]);
  }

  public static class A implements Initializer<String> {
    public String create(Context c) { return "a"; }
    public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(B.class); }
  }

  public static class B implements Initializer<String> {
    /**
     * Static, so the count spans every StartupManager in the run.
     */
    static int made;
    public String create(Context c) { made++; return "b"; }
    public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
  }

  public static class C implements Initializer<String> {
    public String create(Context c) { return "c"; }
    /**
     * C lists itself as a dependency, which is the smallest possible cycle.
     */
    public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(C.class); }
  }

  @Test
  public void startupManagerCreatesDependenciesFirstAndOnce() {
    StartupManager manager = new StartupManager(RuntimeEnvironment.getApplication());
    // Asking for A creates its dependency B first.
    assertEquals("a", manager.getComponent(A.class));
    assertEquals("b", manager.getComponent(B.class));
    // The later request for B returns the stored result, so B was created only once.
    assertEquals(1, B.made);
    try {
      manager.getComponent(C.class);
      throw new AssertionError();
    } catch (StartupException expected) {
      // The cycle surfaces as a StartupException whose cause message contains Cycle.
      assertTrue(expected.getCause().getMessage().contains("Cycle"));
    }
  }

  @Test
  public void aspectRatioMatchesExactlyOrByCroppingOnlyFromVgaUp() {
    assertTrue(AspectRatioUtil.matchesRatio(new android.util.Size(1920, 1080), AspectRatioUtil.RATIO_16_9));
    // 1920×1088 is not exactly 16:9 (about 1.765 against 1.778), yet at that size it is expected
    // to match.
    assertTrue(AspectRatioUtil.matchesRatio(new android.util.Size(1920, 1088), AspectRatioUtil.RATIO_16_9));
    assertTrue(AspectRatioUtil.fitsRatio(new android.util.Size(320, 184), AspectRatioUtil.RATIO_16_9));
    // 320×184 is near 16:9 and fits, but at this small size it is not expected to match.
    assertFalse(AspectRatioUtil.matchesRatio(new android.util.Size(320, 184), AspectRatioUtil.RATIO_16_9));
    assertFalse(AspectRatioUtil.matchesRatio(new android.util.Size(1920, 1080), AspectRatioUtil.RATIO_4_3));
  }

  @Test
  public void previewCallbackHandsOneFrameWithItsSizeAndWaitsForTheNextRequest() {
    List<android.os.Message> got = new ArrayList<>();
    // Message.obtain(m) copies each message, since the looper recycles the original after the
    // callback returns.
    android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper(), m -> got.add(android.os.Message.obtain(m)));
    CameraPreviewCallback callback = new CameraPreviewCallback(() -> new android.graphics.Point(640, 480));
    callback.requestPreviewFrame(handler, 7);
    byte[] frame = {1};
    // Only the first frame after requestPreviewFrame is sent; the second has no pending request
    // and is dropped.
    callback.onPreviewFrame(frame, null);
    callback.onPreviewFrame(new byte[] {2}, null);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(1, got.size());
    assertEquals(7, got.get(0).what);
    assertEquals(640, got.get(0).arg1);
    assertEquals(480, got.get(0).arg2);
    // obj is the same array instance, not a copy.
    assertTrue(got.get(0).obj == frame);
  }

  @Test
  public void captureGateNeedsACheckerAndTheCameraPermissionThenAsksTheChecker() {
    CaptureInfo info = new CaptureInfo() { };
    // With no checker set, capture is refused.
    CaptureGate.checker = null;
    assertFalse(CaptureGate.isCaptureAllowed(info));
    CaptureGate.checker = asked -> asked == info;
    try {
      org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
      app.denyPermissions(android.Manifest.permission.CAMERA);
      assertFalse(CaptureGate.isCaptureAllowed(info));
      app.grantPermissions(android.Manifest.permission.CAMERA);
      assertTrue(CaptureGate.isCaptureAllowed(info));
      // With the permission granted the checker still decides, and it accepts only the info it was
      // built to match.
      assertFalse(CaptureGate.isCaptureAllowed(new CaptureInfo() { }));
    } finally {
      // checker is static, so it is cleared even when an assertion fails, keeping it out of other
      // tests.
      CaptureGate.checker = null;
    }
  }
}
