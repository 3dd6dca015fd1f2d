/*
 * Wraps one UserInfo as a row of a member list.
 */
package com.valrenex.chatim.model;

/** One row of a group's member list: the member's profile, group alias included. */
public class GroupMemberData {
    private final UserInfo userInfo;

    public GroupMemberData(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns the wrapped UserInfo itself, not a GroupInfo.
     */
    public UserInfo getGroupInfo() {
        return userInfo;
    }
}
