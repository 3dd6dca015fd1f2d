/*
 * The contract through which ChatManager reports changed groups and a group's changed member list
 * to a registered listener.
 */
package app.ui.binding;

import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;

import java.util.List;

/** Hears changes of groups (their new info) and of a group's members (the members now). */
public interface GroupUpdateListener {
    void onGroupInfoUpdate(List<GroupInfo> groups);

    /**
     * Empty by default, so a listener can ignore member changes.
     */
    default void onGroupMembersUpdate(String groupId, List<GroupMember> members) {
    }
}
