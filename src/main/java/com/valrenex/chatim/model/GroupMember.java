/*
 * One member's place in a group: the ids, an alias and a role type.
 */
package com.valrenex.chatim.model;

public class GroupMember extends ChatParcel {
    public enum GroupMemberType {Normal, Manager, Muted, Owner, Removed, Allowed}

    public String groupId;
    public String memberId;
    public String alias;
    /**
     * The initializer is always overwritten by the type passed to the only constructor.
     */
    public GroupMemberType type = GroupMemberType.Normal;
    public long updateDt;

    public GroupMember(String groupId, String memberId, GroupMemberType type) {
        this.groupId = groupId;
        this.memberId = memberId;
        this.type = type;
        // Wall-clock milliseconds at construction.
        this.updateDt = System.currentTimeMillis();
    }
}
