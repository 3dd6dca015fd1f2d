/*
 * Holds the user id and token of a login reply, read through two getters.
 */
package com.ixviria.qxda.model;

public class LoginResult {
    public String userId;
    public String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
