/*
 * Wraps a single date string, exposed only through its getter.
 */
package com.cyratra.longhomeforuser.model;

public class MonthRecordBean {

    private String date;

    public String getDate() {
        return date;
    }
}
