/*
 * Data holder for one reported exception: level, message and time.
 */
package com.ixlatro.base.kit.model;

public class SimpleAppExceptionInfo {
    public String level;
    public String message;
    /** Seconds since the epoch. */
    public long timestamp;
}
