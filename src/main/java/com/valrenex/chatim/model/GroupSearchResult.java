/*
 * Result row of a group search, wrapping the group found.
 */
package com.valrenex.chatim.model;

public class GroupSearchResult {
    public GroupInfo groupInfo;

    public GroupSearchResult(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }
}
