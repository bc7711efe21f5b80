/*
 * A key and value pair with a check flag; the flag is the only field with a setter, so it alone
 * can be toggled after filling.
 */
package com.cyratra.longhomeforuser.model;

public class FunctionalAreaBean {

    private String key;
    private String value;
    private boolean check;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
