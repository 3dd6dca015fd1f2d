/*
 * Shows that tapping the remove button on a picked contact's row in a horizontal ContactAdapter
 * list drops that contact from ContactActionHandler's selection and keeps the other one.
 */
package app.ui.binding;

import static com.ixviria.qxda.UserInput.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrenex.chatim.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactAdapterTest {
    @Test
    public void aPickedContactsRemoveButtonUnselectsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<UserItemData> picked = UserItemData.fromUsers(Arrays.asList(new UserInfo("ann"), new UserInfo("bob")));
        ContactActionHandler selection = new ContactActionHandler();
        ContactAdapter adapter = new ContactAdapter(selection);
        for (UserItemData contact : picked) {
            // Each contact is marked selected in the same handler the adapter was built with, so
            // the rows and the handler's live data start from the same two picks.
            selection.updateSelection(contact, true);
            adapter.addContact(contact);
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the posted layout work so the RecyclerView has bound its rows; without it
        // findViewHolderForAdapterPosition would return null.
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter position 1 is the second contact added, so only the first should stay selected.
        ContactAdapter.ContactViewHolder row = (ContactAdapter.ContactViewHolder) list.findViewHolderForAdapterPosition(1);
        tap(row.removeButton);
        assertEquals(Arrays.asList(picked.get(0)), selection.selectedLiveData.getValue());
    }
}
