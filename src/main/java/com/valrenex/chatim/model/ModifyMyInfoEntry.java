/*
 * One change for modifyMyInfo: which profile field to change and its new string value.
 */
package com.valrenex.chatim.model;

public class ModifyMyInfoEntry {
    public ModifyMyInfoType type;
    public String value;

    public ModifyMyInfoEntry(ModifyMyInfoType type, String value) {
        this.type = type;
        this.value = value;
    }
}
