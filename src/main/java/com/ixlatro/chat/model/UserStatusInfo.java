/*
 * One public int; left unset it stays 0, which the codes above count as in use.
 */
package com.ixlatro.chat.model;

/**
 * A user's account status on the company server: -1 removed, 2 disabled, else in use.
 */
public class UserStatusInfo {
    public int status;
}
