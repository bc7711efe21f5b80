/*
 * Mutable state for one selectable day: a day number plus selected and today flags. Both flags
 * start false, and day starts at 0, until set.
 */
package com.cyratra.longhomeforuser.model;

public class DateSelectBean {

    private int day;
    private boolean selected;
    private boolean today;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
