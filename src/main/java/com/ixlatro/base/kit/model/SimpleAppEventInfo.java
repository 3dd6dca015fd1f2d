/*
 * Data holder for one app event: its name and the device properties.
 */
package com.ixlatro.base.kit.model;

public class SimpleAppEventInfo {
    public String event;
    public SimplePropertyInfo properties;
}
