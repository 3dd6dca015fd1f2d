/*
 * The picker's fragments share one list held in users. setUsers fills it, and toggleSelection
 * flips an item's checked state in place and republishes the same list so observers redraw.
 * getSelectedUsers, findUser and filter scan the current list on every call. Because items are
 * changed directly, every fragment sees the same checked state.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The users a picker screen offers and which of them are picked, shared by the screen's fragments
 * (the contact list and the search results); at most maxCount are picked.
 */
public class PickUserViewModel extends ViewModel {
    public final MutableLiveData<List<UserItemData>> users = new MutableLiveData<>(new ArrayList<>());
    public int maxCount = 50;

    /** The users to offer; those in pickedIds start picked and can't be unpicked. */
    public void setUsers(List<UserItemData> items, List<String> pickedIds) {
        // The given items are changed in place before being published. A null pickedIds leaves all
        // of them untouched.
        for (UserItemData item : items) {
            if (pickedIds != null && pickedIds.contains(item.getUserInfo().uid)) {
                item.setChecked(true);
                item.isSelectable = false;
            }
        }
        users.setValue(items);
    }

    /**
     * A linear scan that returns null when no user has that uid.
     */
    public UserItemData findUser(String uid) {
        for (UserItemData item : users.getValue()) {
            if (item.getUserInfo().uid.equals(uid)) return item;
        }
        return null;
    }

    /** Picks or unpicks the user; false, changing nothing, when picking would pass maxCount. */
    public boolean toggleSelection(UserItemData user, boolean selected) {
        // The limit is checked only when picking someone not yet picked. With maxCount 50 and 50
        // picked, a 51st returns false, while unpicking always goes through.
        if (selected && !user.isSelected() && getSelectedUsers().size() >= maxCount) {
            return false;
        }
        user.setChecked(selected);
        // Setting the same list again is what notifies observers, since only an item inside it
        // changed.
        users.setValue(users.getValue());
        return true;
    }

    public List<UserItemData> getSelectedUsers() {
        List<UserItemData> selected = new ArrayList<>();
        for (UserItemData item : users.getValue()) {
            if (item.isSelected()) selected.add(item);
        }
        return selected;
    }

    /** The users whose shown name, or its pinyin, holds the keyword. */
    public List<UserItemData> filter(String keyword) {
        // The keyword and the shown name are both upper-cased with the root locale, so "nn"
        // matches a shown name "Anna". sortKey is compared as stored, against the upper-cased
        // keyword.
        String key = keyword.toUpperCase(Locale.ROOT);
        List<UserItemData> result = new ArrayList<>();
        for (UserItemData item : users.getValue()) {
            String name = item.getUserInfo().getShowName();
            if ((name != null && name.toUpperCase(Locale.ROOT).contains(key)) || item.sortKey.contains(key)) {
                result.add(item);
            }
        }
        return result;
    }
}
