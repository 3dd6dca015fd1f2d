/*
 * Parcelable channel record, just its id and name, parcelled through ChatParcel's serialized form.
 */
package com.valrenex.chatim.model;

public class ChannelInfo extends ChatParcel {
    public String channelId;
    public String name;
}
