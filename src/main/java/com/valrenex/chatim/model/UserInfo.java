/*
 * A user's profile plus the aliases that this user and a group give them.
 */
package com.valrenex.chatim.model;

import android.text.TextUtils;

public class UserInfo extends ChatParcel {
    public String uid;
    public String name;
    public String displayName;
    public String portrait;
    public int gender;
    public String mobile;
    public String friendAlias;
    public String groupAlias;

    public UserInfo(String uid) {
        this.uid = uid;
    }

    /** The friend alias, then the group alias, then the display name, then the account name. */
    public String getShowName() {
        // Empty and null values both fall through to the next choice. friendAlias "" with
        // groupAlias "Bo" gives "Bo". With all of them empty it returns name, even when name is
        // null.
        return !TextUtils.isEmpty(friendAlias) ? friendAlias : !TextUtils.isEmpty(groupAlias) ? groupAlias
                : !TextUtils.isEmpty(displayName) ? displayName : name;
    }
}
