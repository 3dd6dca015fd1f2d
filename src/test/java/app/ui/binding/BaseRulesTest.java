/*
 * Robolectric tests of the base helpers: a double-click guard, an event LiveData that keeps a
 * value for one delivery, a view model's status switching between the loading, empty, error and
 * content views of a real screen, the participant picker base, and paging on the lazy list
 * fragment. The Picker and PagedList subclasses record what their base classes call (the submitted
 * selection, the requested page indexes), so the tests can assert on those calls and not on the UI
 * alone. After each action the tests idle the main looper, so that posted updates run before the
 * checks.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixviria.qxda.UserInput.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.base.utilExt.EventLiveData;
import com.ixlatro.base.kit.ResourcesKit;
import com.ixviria.qxda.im.ui.setting.PCOrWebLoginAct;
import com.ixviria.qxda.server.AppServerStub;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.server.ImServer;
import com.solnorio.android.support.library.WeLazyListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import lib.common.RefreshRecyclerView;

/** The rules the base screens and helpers carry. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

  @Test
  public void doubleClickGuardLetsOneOfTwoQuickTapsThrough() {
    View button = new View(RuntimeEnvironment.getApplication());
    // A one-element array, because the lambda may change an array's contents but not a local
    // variable it captures.
    int[] taps = {0};
    DoubleClickKt.setOnDoubleClickListener(button, 1500L, "base-rules", view -> {
      taps[0]++;
      // The listener is a Kotlin function type returning Unit, so the Java lambda has to return
      // Unit.INSTANCE.
      return Unit.INSTANCE;
    });

    // Both clicks come at the same clock time, well inside the 1500 ms window, so the guard lets
    // only the first reach the listener.
    button.performClick();
    button.performClick();

    assertEquals(1, taps[0]);
  }

  @Test
  public void anEventKeptForOneDeliveryIsDroppedOnceItsObserverHasIt() {
    EventLiveData<String> event = new EventLiveData<>(1);
    List<String> seen = new ArrayList<>();
    // observeForever needs no lifecycle owner, so setValue delivers at once without starting an
    // activity.
    event.observeForever(seen::add);
    event.setValue("hello");
    assertEquals(Collections.singletonList("hello"), seen);
    // Once the single observer has received "hello", the held value reads as null, so a later
    // observer would get nothing.
    assertNull(event.getValue());
  }

  @Test
  public void aViewModelsStatusShowsTheLoadingEmptyErrorAndContentViewsInTurn() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCOrWebLoginAct.class).putExtra("token", "t");
    // setup() runs create, start and resume, so the view model, the binding and the inflated
    // content view all exist before any status is shown.
    PCOrWebLoginAct screen = Robolectric.buildActivity(PCOrWebLoginAct.class, intent).setup().get();
    View content = screen.getInflatedView();

    screen.mViewModel.showLoading();
    // Status changes reach the views through the main looper, so each one is idled before its
    // checks.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.getDialog().getShown());

    screen.mViewModel.showDataEmptyWithTips("nothing yet");
    shadowOf(Looper.getMainLooper()).idle();
    // Switching from loading to empty dismisses the loading dialog, and the screen then reports no
    // dialog at all.
    assertNull(screen.getDialog());
    assertEquals(View.GONE, content.getVisibility());
    // The empty view comes from a stub inflated on first use; its root is kept so the test can
    // check later that it is hidden again.
    View empty = screen.getBinding().emptyStub.getRoot();
    TextView tips = com.ixviria.qxda.UserInput.reachable(empty.findViewById(com.ixlatro.base.base.ResourceIds.id.tipsText));
    assertEquals("nothing yet", tips.getText().toString());

    screen.mViewModel.showServiceError();
    shadowOf(Looper.getMainLooper()).idle();
    // The error view is also a stub, and here it is inflated by the switch to the error status.
    assertTrue(screen.getBinding().errorStub.isInflated());
    com.ixviria.qxda.UserInput.reachable(screen.getBinding().errorStub.getRoot());
    assertEquals(View.GONE, content.getVisibility());

    // Back to content: the content view shows again, while both stubs stay inflated but are set to
    // GONE.
    screen.mViewModel.showContent();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, content.getVisibility());
    assertEquals(View.GONE, screen.getBinding().errorStub.getRoot().getVisibility());
    assertEquals(View.GONE, empty.getVisibility());
  }

  @Test
  public void aParticipantPickerStartsWithTheCurrentOnesPickedAndConfirmsTheOnePickedInstead() throws Exception {
    // me is registered and signed in; ann and bob each send me a friend request that me accepts,
    // so both become my contacts and are offered by the picker.
    UserInfo me = SignedInUser.register("picker-me", "Me");
    AppServerStub app = SignedInUser.signIn(me);
    try {
      for (UserInfo friend : new UserInfo[] {SignedInUser.register("ann", "ann"), SignedInUser.register("bob", "bob")}) {
        ImServer.get().sendFriendRequest(friend.uid, me.uid, "");
        ImServer.get().acceptFriendRequest(me.uid, friend.uid);
      }
      // The current participants are passed in by uid, so ann's row starts checked, and because a
      // selection exists the confirm button starts enabled.
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), Picker.class)
          .putStringArrayListExtra(BaseParticipantActivity.CURRENT_PARTICIPANTS_KEY, new ArrayList<>(Arrays.asList("ann")));
      Picker picker = Robolectric.buildActivity(Picker.class, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      List<UserItemData> offered = picker.viewModel.participants.getValue();
      // The rows map each offered item to its checkbox; the offered list holds ann first and bob
      // second.
      CheckBox ann = picker.participantFragment.rows.get(offered.get(0));
      CheckBox bob = picker.participantFragment.rows.get(offered.get(1));
      assertTrue(ann.isChecked());
      assertTrue(picker.confirmButton.isEnabled());

      // Tapping bob unchecks ann, so the picker holds only one pick at a time; confirming then
      // submits bob alone.
      tap(bob);
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(ann.isChecked());
      tap(picker.findViewById(ResourcesKit.ViewIds.CONFIRM_BUTTON));
      assertEquals(Arrays.asList(offered.get(1)), picker.submitted);

      // Tapping bob again clears the only pick, and with nothing picked confirm is disabled.
      tap(bob);
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(picker.confirmButton.isEnabled());
    } finally {
      // The app server stub is stopped even when an assertion fails, so it does not outlast this
      // test.
      app.stop();
    }
  }

  /** A picker on the participant base, keeping what it submits. */
  public static class Picker extends BaseParticipantActivity {
    /**
     * Null until confirm is tapped; after that it holds the list the base passes to
     * submitSelection.
     */
    List<UserItemData> submitted;

    @Override
    public void submitSelection(List<UserItemData> selectedParticipants, List<ObservableInt> selectedContacts) {
      submitted = selectedParticipants;
    }
  }

  @Test
  public void pagingAsksForTheNextPageAtTheListsEndAndStopsAfterAShortPage() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    PagedList list = new PagedList();
    // commitNow attaches the fragment at once, so onCreateView and the first fetchData run before
    // the checks; that first page has 10 rows.
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(10, list.adapter.getDataCount());
    // The first page came from fetchData, not from requestPage, so no page index has been asked
    // for yet.
    assertEquals(Collections.emptyList(), list.requestedPages);

    // Reaching the last row triggers load-more, which asks for page 2.
    list.scrollToEnd();
    assertEquals(Arrays.asList(2), list.requestedPages);

    // A page of 3 rows is shorter than the page size of 10, so the base stops paging, and the next
    // scroll to the end asks for nothing: the list stays [2].
    list.pageIndex = 2;
    list.deliver(3);
    list.scrollToEnd();
    assertEquals(Arrays.asList(2), list.requestedPages);
  }

  /** A list screen on the support library's lazy list fragment, with pages of 10 rows. */
  public static class PagedList extends WeLazyListFragment<Row> {
    final List<Integer> requestedPages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The fragment builds its own RefreshRecyclerView instead of inflating a layout;
      // recyclerView and adapter are base fields and must be set here, because the base's paging
      // code uses them.
      recyclerView = new RefreshRecyclerView(requireContext());
      adapter = new RowAdapter();
      adapter.setLoadMoreView(new LoadMoreView(requireContext()));
      recyclerView.setAdapter(adapter);
      // This fragment is registered as the listener, so refresh and load-more events reach the
      // base's handlers.
      recyclerView.setOnRefreshLoadMoreListener(this);
      return recyclerView;
    }

    @Override
    public void fetchData() {
      // The first load delivers one full page of pageSize rows, synchronously.
      deliver(pageSize);
    }

    @Override
    public void requestPage(int nextPageIndex) {
      requestedPages.add(nextPageIndex);
    }

    @Override
    public boolean hasMorePages() {
      // Always true, so only the short-page rule can end the paging.
      return true;
    }

    void deliver(int count) {
      List<Row> page = new ArrayList<>();
      for (int i = 0; i < count; i++) {
        page.add(new Row());
      }
      // The rows go into the adapter before onDataLoaded judges the page, and onLoadFinished ends
      // the load; idling then lets the list lay out the new rows.
      adapter.addItems(page);
      onDataLoaded(page);
      onLoadFinished();
      shadowOf(Looper.getMainLooper()).idle();
    }

    void scrollToEnd() {
      // The inner RecyclerView is scrolled to itemCount - 1, the last adapter position, which the
      // load-more view takes up as well.
      recyclerView.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  public static class Row implements Indexable {
    @Override
    public int getLayoutId() {
      return 1;
    }
  }

  /** Rows as tall plain views, so ten of them overflow the screen. */
  public static class RowAdapter extends BaseRvAdapter<Row> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Normal rows are plain TextViews at least 300 px tall, so the 10 rows of a page overflow
      // the screen; any other view type, such as the load-more view, is left to the base adapter.
      if (isNormalViewType(viewType)) {
        TextView row = new TextView(parent.getContext());
        row.setMinHeight(300);
        return new RecyclerView.ViewHolder(row) {
        };
      }
      return super.onCreateViewHolder(parent, viewType);
    }
  }
}
