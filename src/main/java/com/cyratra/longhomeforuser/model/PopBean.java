/*
 * Holds one selectable entry with key, value, display strings and a check flag; key, value and
 * check have setters, while name, color and count are only read through getters.
 */
package com.cyratra.longhomeforuser.model;

public class PopBean {

    private String key;
    private String value;
    private String name;
    private String color;
    private String count;
    /**
     * Primitive boolean, so it starts as false rather than null.
     */
    private boolean check;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getCount() {
        return count;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
