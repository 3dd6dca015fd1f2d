/*
 * One key and value pair of a config list.
 */
package com.ixviria.qxda.model;

/**
 * One entry of the client global config: a key of AppConfigInfo and its value.
 */
public class ConfigItemInfo {
    public String key;
    public String value;
}
