/*
 * Wraps a UserInfo for lists indexed by letter. The constructor builds an upper-case sort key from
 * the display name and takes the index letter from it. The static builders wrap a user list and
 * sort it for the index unless asked to keep the given order. The picker state (isChecked,
 * isSelectable) and the group role are plain fields that callers set.
 */
package app.ui.binding;

import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.UserInfo;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A user as a list row, with the index letter of its name: the first letter of a Latin name, of a
 * Chinese name's pinyin, or "#" for anything else.
 */
public class UserItemData {
    public UserInfo userInfo;
    public String letter;
    public String sortKey;
    public boolean isChecked;
    /** The user's role in the group a member list shows (Normal elsewhere). */
    public GroupMember.GroupMemberType memberType = GroupMember.GroupMemberType.Normal;
    /** False for a row a picker shows but does not let change (a conversation's present members). */
    public boolean isSelectable = true;

    public UserItemData(UserInfo userInfo) {
        this.userInfo = userInfo;
        String name = userInfo.getShowName() != null ? userInfo.getShowName() : userInfo.uid; // the name the row shows
        StringBuilder key = new StringBuilder();
        for (char c : (name == null ? "" : name).toCharArray()) {
            // pinyin4j returns a Chinese character's readings with the tone number included, or
            // null for any other character. Only the first reading is used, so "张三" gives
            // "ZHANG1SAN1" and "Bob" gives "BOB".
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            key.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        sortKey = key.toString().toUpperCase();
        char first = sortKey.isEmpty() ? '#' : sortKey.charAt(0);
        // Only A to Z count as index letters. A key that starts with a digit or another script, or
        // an empty key, gets "#".
        letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public GroupMember.GroupMemberType getMemberType() {
        return memberType;
    }

    /** Whether a picker has this user picked: isChecked under the pickers' name. */
    public boolean isSelected() {
        return isChecked;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getLetter() {
        return letter;
    }

    /** Friends sorted for the index: by letter, "#" last, then by the name's pinyin. */
    public static List<UserItemData> fromUsers(List<UserInfo> users) {
        return fromUserList(users, false);
    }

    /** With keepOrder the users stay in the order given, as friend requests arrive. */
    public static List<UserItemData> fromUserList(List<UserInfo> users, boolean keepOrder) {
        List<UserItemData> items = new ArrayList<>();
        for (UserInfo user : users) {
            items.add(new UserItemData(user));
        }
        if (!keepOrder) {
            // false sorts before true, so the "#" rows go last. List.sort is stable, so users with
            // equal keys keep their given order; "Bob", "张三", "1st" end up as B, Z, #.
            items.sort(Comparator.comparing((UserItemData item) -> "#".equals(item.letter))
                .thenComparing(item -> item.letter).thenComparing(item -> item.sortKey));
        }
        return items;
    }
}
