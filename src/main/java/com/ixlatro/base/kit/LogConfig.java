/*
 * Holds a single constant: the tag string used for log output.
 */
package com.ixlatro.base.kit;

public class LogConfig {
    public static final String TAG = "ChatKit";
}
