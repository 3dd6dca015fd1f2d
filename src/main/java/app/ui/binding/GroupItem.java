/*
 * An immutable holder that carries one IM group's info through the contacts list.
 */
package app.ui.binding;

import com.valrenex.chatim.model.GroupInfo;

/** A group the user is in, as the contacts tab hears of group changes. */
public class GroupItem {
    public final GroupInfo groupInfo;

    public GroupItem(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }
}
