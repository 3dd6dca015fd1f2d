/*
 * Built in one step by the constructor, which sets both fields; they stay public and can be
 * changed afterwards.
 */
package com.ixlatro.base.kit.model;

/**
 * A group's settings as the app server takes them: the group and its chat frequency limit
 * (seconds a member waits between messages, 0 for none).
 */
public class SimpleGroupInfo {
    public String groupId;
    public int frequencyLimit;

    public SimpleGroupInfo(String groupId, int frequencyLimit) {
        this.groupId = groupId;
        this.frequencyLimit = frequencyLimit;
    }
}
