/*
 * Friend request record, parcelled as its serialized form.
 */
package com.valrenex.chatim.model;

/** A request seen by its receiver: target is the user who sent it; status 0 pending, 1 accepted. */
public class FriendRequest extends ChatParcel {
    public String target;
    public String reason;
    /**
     * The constructor leaves this at 0, so a new request starts pending.
     */
    public int status;

    public FriendRequest(String target, String reason) {
        this.target = target;
        this.reason = reason;
    }
}
