/*
 * Read-only record of seven strings: key, text, count, amount, unit, num and desc.
 */
package com.cyratra.longhomeforuser.model;

public class HomeBean {

    private String key;
    private String text;
    /**
     * count, amount and num are kept as text, so arithmetic on them requires parsing first.
     */
    private String count;
    private String amount;
    private String unit;
    private String num;
    private String desc;

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public String getCount() {
        return count;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public String getNum() {
        return num;
    }

    public String getDesc() {
        return desc;
    }
}
