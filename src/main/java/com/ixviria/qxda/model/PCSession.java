/*
 * Plain fields filled from the reply; nothing here checks that status or platform holds one of the
 * listed values.
 */
package com.ixviria.qxda.model;

/**
 * A PC or web login waiting on the phone, as the app server answers for a scanned token:
 * the platform asking (LoginPlatform's value) and its status (0 waiting, 1 signed in, 2 cancelled).
 */
public class PCSession {
    public String token;
    public int platform;
    public int status;
    public String userId;
}
