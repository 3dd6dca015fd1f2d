/*
 * Plain holder of device description strings, all public and unchecked.
 */
package com.ixlatro.base.kit.model;

/**
 * The device a report comes from.
 */
public class SimplePropertyInfo {
    public String androidId;
    public String mac;
    public String os;
    public String rom;
    public String manufacturers;
    public String model;
    public String version;
}
