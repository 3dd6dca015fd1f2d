/*
 * Parcelable record of one other session: its client id, its name and a timestamp.
 */
package com.valrenex.chatim.model;

/** A desktop or web session signed in with the same account. */
public class PCOnlineInfo extends ChatParcel {
    public String clientId;
    public String clientName;
    public long timestamp;
}
