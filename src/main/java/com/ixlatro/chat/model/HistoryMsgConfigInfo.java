/*
 * Two public fields only; readers apply the status-above-0 rule themselves.
 */
package com.ixlatro.chat.model;

/**
 * The company's history message setting for a user: whether history is shown (status above 0)
 * and the first-login time it counts from.
 */
public class HistoryMsgConfigInfo {
    public int status;
    public long timestamp;
}
