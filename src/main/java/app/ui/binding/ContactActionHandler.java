package app.ui.binding;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/** The contacts picked on a participant screen; ContactAdapter's remove button unselects one. */
public class ContactActionHandler extends ViewModel {
    public final MutableState<List<UserItemData>> selectedLiveData = new MutableState<>(new ArrayList<>());

    public void updateSelection(UserItemData contact, boolean selected) {
        List<UserItemData> selection = new ArrayList<>(selectedLiveData.getValue());
        if (!selected) {
            selection.remove(contact);
        } else if (!selection.contains(contact)) {
            selection.add(contact);
        }
        selectedLiveData.setState(selection);
    }
}
