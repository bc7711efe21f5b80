/*
 * Holds four String values, sos, isOnBed, isNotBed and abnormalHealth, with plain getters and
 * setters. Each stays null until set and none is parsed, so callers that show them as counts or
 * flags must convert them.
 */
package com.cyratra.longhomeforuser.model;

public class BedRegulationHeaderBean {
    private String sos;
    private String isOnBed;
    private String isNotBed;
    private String abnormalHealth;

    public String getSos() {
        return sos;
    }

    public void setSos(String sos) {
        this.sos = sos;
    }

    public String getIsOnBed() {
        return isOnBed;
    }

    public void setIsOnBed(String isOnBed) {
        this.isOnBed = isOnBed;
    }

    public String getIsNotBed() {
        return isNotBed;
    }

    public void setIsNotBed(String isNotBed) {
        this.isNotBed = isNotBed;
    }

    public String getAbnormalHealth() {
        return abnormalHealth;
    }

    public void setAbnormalHealth(String abnormalHealth) {
        this.abnormalHealth = abnormalHealth;
    }
}
