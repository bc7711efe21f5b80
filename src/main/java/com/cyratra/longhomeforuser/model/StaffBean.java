/*
 * Read-only pair of user_id and name; each getter returns null until its field is assigned.
 */
package com.cyratra.longhomeforuser.model;

public class StaffBean {

    private String user_id;
    private String name;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }
}
