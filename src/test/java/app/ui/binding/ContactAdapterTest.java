package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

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
            selection.updateSelection(contact, true);
            adapter.addContact(contact);
        }
        ContactAdapter.ContactViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 1);
        row.removeButton.performClick();
        assertEquals(Arrays.asList(picked.get(0)), selection.selectedLiveData.getValue());
    }
}
