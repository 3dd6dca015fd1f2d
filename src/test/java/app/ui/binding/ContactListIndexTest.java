/*
 * Drives the letter index of BasicContactListFragment. The list is filled with 78 users, three for
 * each letter from A to Z. A touch on the QuickIndexBar must show that letter in the overlay and
 * scroll the list to the letter's first row, and lifting the finger hides the overlay again.
 */
package app.ui.binding;

import static com.ixviria.qxda.UserInput.reachable;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixlatro.base.kit.widget.QuickIndexBar;
import com.valrenex.chatim.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactListIndexTest {
    /**
     * A concrete public static subclass gives the test an instance to add; it adds nothing to
     * BasicContactListFragment.
     */
    public static class ContactList extends BasicContactListFragment {
    }

    @Test
    public void touchingALetterOnTheIndexBarScrollsToItsFirstContact() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactList fragment = new ContactList();
        fragment.setIndexBarVisible(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<UserInfo> users = new ArrayList<>();
        for (char c = 'A'; c <= 'Z'; c++) {
            for (int i = 0; i < 3; i++) {
                UserInfo user = new UserInfo(c + "" + i);
                // One L user gets a Chinese display name, so the L entries include a name that is
                // not Latin.
                user.displayName = c == 'L' && i == 0 ? "李雷" : c + "name" + i;
                users.add(user);
            }
        }
        fragment.adapter.setUsers(UserItemData.fromUsers(users));
        shadowOf(Looper.getMainLooper()).idle();

        QuickIndexBar bar = reachable(fragment.indexBar);
        // Aims at the vertical middle of slot LETTERS.length − 16: that slot index plus 0.5, times
        // the bar height over the slot count. The test expects that slot to be L.
        float y = (QuickIndexBar.LETTERS.length - 16 + 0.5f) * bar.getHeight() / QuickIndexBar.LETTERS.length;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals(View.VISIBLE, fragment.overlayText.getVisibility());
        assertEquals("L", fragment.overlayText.getText().toString());
        // The scroll is posted, so the looper is idled before the first visible row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A to K are 11 letters of 3 users each, so L's first contact is at position 33.
        assertEquals(11 * 3, fragment.layoutManager.findFirstVisibleItemPosition());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.GONE, fragment.overlayText.getVisibility());
    }
}
