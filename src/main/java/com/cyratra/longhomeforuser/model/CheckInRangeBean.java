/*
 * Wraps a single int isInRange, which stays 0 until the setter runs.
 */
package com.cyratra.longhomeforuser.model;

public class CheckInRangeBean {
    private int isInRange;

    public int getIsInRange() {
        return isInRange;
    }

    public void setIsInRange(int isInRange) {
        this.isInRange = isInRange;
    }
}
