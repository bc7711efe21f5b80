/*
 * Read-only pair of id and name; each getter returns null until its field is assigned.
 */
package com.cyratra.longhomeforuser.model;

public class ProvincesBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
