/*
 * Report envelope: device properties as the header, the exception as the body.
 */
package com.ixlatro.base.kit.model;

public class SimpleAppReportInfo {
    public SimplePropertyInfo header;
    public SimpleAppExceptionInfo body;
}
