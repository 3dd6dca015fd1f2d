package com.ixlatro.chat.model;

/**
 * The model of the app server's deleted group message list; the app reads nothing of it yet.
 */
public class GroupDeletedMsgInfo {
}
