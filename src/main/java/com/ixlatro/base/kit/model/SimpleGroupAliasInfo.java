/*
 * Plain holder with public, unchecked fields; either may be null.
 */
package com.ixlatro.base.kit.model;

/** A member's alias in a group, as the app server takes it. */
public class SimpleGroupAliasInfo {
    public String groupId;
    public String alias;
}
