/*
 * Group record: the server's fields plus this user's remark and a selection flag.
 */
package com.valrenex.chatim.model;

import android.text.TextUtils;

public class GroupInfo extends ChatParcel {
    /**
     * Typed CREATOR from ChatParcel.creator(), so the parcel system finds one declared on
     * GroupInfo itself.
     */
    public static final Creator<GroupInfo> CREATOR = creator();

    public enum GroupType {Normal, Free, Restricted, Organization}

    public String target;
    public String name;
    public String portrait;
    public String owner;
    public String remark;
    /**
     * A new GroupInfo is Normal, with room for 500 members, until the server fills it.
     */
    public GroupType type = GroupType.Normal;
    public int memberCount;
    public int maxMemberCount = 500;
    /** 0 anyone may invite, 1 members may invite, 2 only the owner and managers may. */
    public int joinType;
    public int privateChat;
    /** 1: everyone but the allowed members is muted. */
    public int mute;
    public int deleted;
    public int superGroup;
    public boolean isChecked;

    public GroupInfo(String target) {
        this.target = target;
    }

    public String getShowName() {
        // remark wins only when it is non-empty, and ChatManager.getGroupInfo fills it in. A
        // remark of "" or null shows name.
        return !TextUtils.isEmpty(remark) ? remark : name;
    }
}
