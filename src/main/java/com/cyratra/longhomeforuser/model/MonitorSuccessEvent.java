/*
 * Carries a single string, bestImage0, set at construction and replaceable through its setter.
 */
package com.cyratra.longhomeforuser.model;

public class MonitorSuccessEvent {

    private String bestImage0;
    public MonitorSuccessEvent(String bestImage0){
        this.bestImage0 = bestImage0;
    }

    public String getBestImage0() {
        return bestImage0;
    }

    public void setBestImage0(String bestImage0) {
        this.bestImage0 = bestImage0;
    }
}
