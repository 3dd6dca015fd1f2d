/*
 * Unit tests of assorted structural pieces built directly: an event LiveData, an activity's
 * lifecycle listeners, CameraX use case attach state, an XML text node, a leak-trace formatter,
 * the push receiver, a sorted sparse map and a slot table. Each test puts one piece through a
 * short sequence and asserts the outcome in its state or output.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.lifecycle.Observer;
import com.ixlatro.base.base.utilExt.EventLiveData;
import com.solnorio.android.lifecycle.BaseWeLifecycleActivity;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import shark.LeakTraceObject;
import shark.LeakTraceReference;

@RunWith(RobolectricTestRunner.class)
public class StructurePiecesBTest {

  @Test
  public void eventLiveDataDropsAConsumedValueButAStickyOneStays() {
    List<String> seen = new ArrayList<>();
    Observer<String> first = seen::add, late = v -> seen.add("late " + v);
    // event is built with the int argument and sticky with none; only event drops its value once
    // an observer has it.
    EventLiveData<String> event = new EventLiveData<>(0), sticky = new EventLiveData<>();
    event.observeForever(first);
    event.setValue("a");
    event.observeForever(late);
    // After first consumed "a", event holds nothing, so late gets no call from event; sticky still
    // delivers "b", giving ["a", "late b"].
    assertNull(event.getValue());
    sticky.setValue("b");
    sticky.observeForever(late);
    assertEquals(java.util.Arrays.asList("a", "late b"), seen);
  }

  @Test
  public void lifecycleActivityClosesItsListenersOnDestroy() {
    ActivityController<BaseWeLifecycleActivity> controller = Robolectric.buildActivity(BaseWeLifecycleActivity.class);
    // Theme set on the unstarted activity, before setup creates its views.
    controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
    int[] closed = new int[1];
    // One listener added after setup; pause, stop and destroy must close it exactly once.
    controller.setup().get().addLifecycleListener(() -> closed[0]++);
    controller.pause().stop().destroy();
    assertEquals(1, closed[0]);
  }

  @Test
  public void useCaseStaysWhileAttachedOrActive() {
    UseCaseAttachState state = new UseCaseAttachState("0");
    SessionConfig preview = new SessionConfig();
    UseCaseConfig<?> config = new UseCaseConfig<Object>() { };
    state.attachUseCase("p", preview, config);
    assertTrue(state.getActiveAttachedUseCases().isEmpty());
    state.activateUseCase("p", preview, config);
    assertEquals(Collections.singletonList(preview), new ArrayList<>(state.getActiveAttachedUseCases()));
    // Detach clears the attached set while the use case is still active; only deactivate removes
    // it from useCases.
    state.detachUseCase("p");
    assertTrue(state.getAttachedUseCases().isEmpty());
    state.deactivateUseCase("p");
    assertTrue(!state.isUseCaseAttached("p") && state.useCases.isEmpty());
  }

  @Test
  public void textNodeEscapesShortTextAndWrapsLongTextInCdata() throws Exception {
    TextNode node = new TextNode("a<b");
    int hash = node.hashCode();
    StringWriter w = new StringWriter();
    node.writeXmlValue(w);
    assertEquals("a&lt;b", w.toString());
    // Adds 50 x's, so the node's text becomes 53 characters; its hash must follow the content and
    // its output must switch from escaped text to a CDATA section.
    node.appendString(new String(new char[50]).replace('\0', 'x'));
    assertNotEquals(hash, node.hashCode());
    w = new StringWriter();
    node.writeXmlValue(w);
    assertTrue(w.toString().startsWith("<![CDATA[a<bxx") && w.toString().endsWith("]]>"));
  }

  @Test
  public void referencePathFormatterJoinsClassAndReferenceName() {
    LeakTraceObject origin = new LeakTraceObject(LeakTraceObject.ObjectType.INSTANCE, "com.example.Foo",
        Collections.emptySet(), LeakTraceObject.LeakingStatus.UNKNOWN, "", null, null);
    LeakTraceReference ref = new LeakTraceReference(origin, LeakTraceReference.ReferenceType.INSTANCE_FIELD, "com.example.Foo", "bar");
    // Class name and reference name are joined with no separator in between.
    assertEquals("com.example.Foobar", ReferencePathFormatter.INSTANCE.invoke(ref).toString());
  }

  @Test
  public void pushReceiverHandsTheBroadcastToTheMiPushHandler() {
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    // The broadcast must be passed on as a service start of PushMessageHandler that keeps the
    // action and the extras.
    new PushReceiver().onReceive(app, new android.content.Intent("push.action").putExtra("k", "v"));
    android.content.Intent started = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
    assertEquals(com.xiaomi.mipush.sdk.PushMessageHandler.class.getName(), started.getComponent().getClassName());
    assertEquals("push.action", started.getAction());
    assertEquals("v", started.getStringExtra("k"));
  }

  @Test
  public void sparseMapKeepsKeysSortedAcrossPutAndRemove() {
    SparseArrays.SparseFloatArrayMap map = new SparseArrays.SparseFloatArrayMap();
    map.put(7, new float[] {7});
    map.put(3, new float[] {3});
    map.put(9, new float[] {9});
    // Inserted as 7, 3, 9 and kept as 3, 7, 9; removing 7 leaves keys 3 and 9 at indexes 0 and 1,
    // with 9's array at 1.
    map.remove(7);
    assertEquals(2, map.size());
    assertEquals(3, map.keyAt(0));
    assertEquals(9, map.keyAt(1));
    assertEquals(9f, map.valueAt(1)[0], 0);
  }

  @Test
  public void offsetTableFallsBackToTheNearestSlotLowerSideFirst() {
    OffsetTable table = new OffsetTable(new IndexRange(10, 21));
    Slot low = new Slot(1, 1);
    table.setSlot(12, low);
    table.setSlot(16, new Slot(2, 2));
    // 14 is two away from both 12 and 16, and the lower slot wins the tie.
    assertEquals(low, table.findNearestSlot(14));
    // A query at 21, the range's second bound, yields null even though 16 holds a slot.
    assertNull(table.findNearestSlot(21));
  }
}
