/*
 * The getter returns the public field as it is; left unset, the field holds int's default 0.
 */
package com.ixlatro.chat.model;

/** A group's member permissions as the app server keeps them: aliasEditable 1 lets members set their group alias. */
public class OperateConfigInfo {
    public int aliasEditable;

    public int getAliasEditable() {
        return aliasEditable;
    }
}
