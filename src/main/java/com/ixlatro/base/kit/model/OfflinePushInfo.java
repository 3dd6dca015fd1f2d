/*
 * Data holder pairing a device token with a numeric push type.
 */
package com.ixlatro.base.kit.model;

public class OfflinePushInfo {
    public String deviceToken;
    public int pushType;
}
