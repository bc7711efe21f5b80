/*
 * Read-only key and value string pair; both stay null until filled.
 */
package com.cyratra.longhomeforuser.model;

public class HealthCodeBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
