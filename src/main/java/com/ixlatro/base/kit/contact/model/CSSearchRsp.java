/*
 * A single public field, data, which stays null until something assigns it.
 */
package com.ixlatro.base.kit.contact.model;

import com.valrenex.chatim.model.UserInfo;

import java.util.List;

/** The model of the company server's user search reply: the users found. */
public class CSSearchRsp {
    public List<UserInfo> data;
}
