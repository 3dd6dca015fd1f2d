/*
 * Which profile field a ModifyMyInfoEntry changes: portrait, gender or display name.
 */
package com.valrenex.chatim.model;

public enum ModifyMyInfoType {Modify_Portrait, Modify_Gender, Modify_DisplayName}
