/*
 * Plain public fields with no checks; page and pageSize stay 0 until they are set.
 */
package com.ixlatro.base.kit.contact.model;

/** The body of the company server's user search: a keyword and the page asked for. */
public class CSSearchReq {
    public String keyword;
    public int page;
    public int pageSize;
}
