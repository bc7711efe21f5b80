/*
 * Wraps a single access_token string, exposed only through its getter.
 */
package com.cyratra.longhomeforuser.model;

public class FaceAccessToken {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
