/*
 * This ViewModel holds three LiveData values for one participant screen. loadParticipants fills
 * participants from the friend list plus any current uids that are not friends. markSelected then
 * scans that list and selects the matching entries through updateSelection. updateSelection is the
 * single path that changes a selection: it replaces the selected list, sets the item's checked
 * flag and posts the item that changed. Because markSelected reads participants, call
 * loadParticipants first, on the main thread, since both use setValue.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts picked on a participant screen (BaseParticipantActivity, its ParticipantFragment);
 * ContactAdapter's remove button unselects one.
 */
public class ContactActionHandler extends ViewModel {
    public final MutableLiveData<List<UserItemData>> selectedLiveData = new MutableLiveData<>(new ArrayList<>());
    /** The participants offered: the friends, and the current participants who are not friends. */
    public final MutableLiveData<List<UserItemData>> participants = new MutableLiveData<>(new ArrayList<>());
    /**
     * The participant whose selection changed last, posted: BaseParticipantActivity marks the
     * current participants before its confirm button exists.
     */
    public final MutableLiveData<UserItemData> participantsData = new MutableLiveData<>();

    public MutableLiveData<UserItemData> getParticipantsData() {
        return participantsData;
    }

    public void loadParticipants(List<String> current) {
        // The friend list is copied so the adds below do not touch the list ChatManager returned.
        List<UserInfo> users = new ArrayList<>(ChatManager.getInstance().getFriendList(false));
        List<String> known = new ArrayList<>();
        for (UserInfo user : users) {
            known.add(user.uid);
        }
        if (current != null) {
            for (String uid : current) {
                UserInfo user = ChatManager.getInstance().getUserInfo(uid, false);
                // Uids that are already friends are skipped, and so are uids the client has no
                // UserInfo for.
                if (!known.contains(uid) && user != null) {
                    users.add(user);
                }
            }
        }
        participants.setValue(UserItemData.fromUsers(users));
    }

    public void markSelected(List<String> uids) {
        if (uids == null) {
            return;
        }
        // Only entries already in participants can match; called before loadParticipants, it finds
        // an empty list and selects nothing.
        for (UserItemData participant : participants.getValue()) {
            if (uids.contains(participant.getUserInfo().uid)) {
                updateSelection(participant, true);
            }
        }
    }

    public List<UserItemData> getSelectedParticipants() {
        return selectedLiveData.getValue();
    }

    public void updateSelection(UserItemData contact, boolean selected) {
        // Working on a copy means setValue hands observers a new list instead of mutating the one
        // they already hold.
        List<UserItemData> selection = new ArrayList<>(selectedLiveData.getValue());
        if (!selected) {
            selection.remove(contact);
        } else if (!selection.contains(contact)) {
            selection.add(contact);
        }
        selectedLiveData.setValue(selection);
        contact.setChecked(selected);
        // postValue delivers on the main thread later; if several calls come close together,
        // observers may see only the last contact.
        participantsData.postValue(contact);
    }
}
