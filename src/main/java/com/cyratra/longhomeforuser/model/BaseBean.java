/*
 * Holds a service summary as read-only strings: process id, start and end times, server time and
 * count, a short description and a total amount.
 */
package com.cyratra.longhomeforuser.model;

public class BaseBean {

    private String processId;
    private String startTime;
    private String endTime;
    private String serverTime;
    private String serverCount;
    private String simple_desc;
    /**
     * totalAmount and serverCount are strings, so arithmetic needs parsing and a null check.
     */
    private String totalAmount;

    public String getProcessId() {
        return processId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getServerCount() {
        return serverCount;
    }

    public String getSimple_desc() {
        return simple_desc;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
