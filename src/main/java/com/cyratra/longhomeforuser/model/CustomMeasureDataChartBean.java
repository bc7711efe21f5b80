/*
 * Holds one chart point's values as Strings: a time, a value, and paired high and low entries for
 * the bp and temp names. Getters and setters pass values through unchanged, null included.
 * Plotting them means parsing each string and handling missing or non-numeric text.
 */
package com.cyratra.longhomeforuser.model;

public class CustomMeasureDataChartBean {

    private String time;
    private String value;
    private String bpLowValue;
    private String bpHighValue;
    /**
     * bpHighLineValue and bpLowLineValue are separate from bpHighValue and bpLowValue. Each getter
     * returns only its own field, so a caller drawing both must read all four.
     */
    private String bpHighLineValue;
    private String bpLowLineValue;
    private String tempHighValue;
    private String tempLowValue;

    public String getBpHighLineValue() {
        return bpHighLineValue;
    }

    public void setBpHighLineValue(String bpHighLineValue) {
        this.bpHighLineValue = bpHighLineValue;
    }

    public String getBpLowLineValue() {
        return bpLowLineValue;
    }

    public void setBpLowLineValue(String bpLowLineValue) {
        this.bpLowLineValue = bpLowLineValue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTempHighValue() {
        return tempHighValue;
    }

    public void setTempHighValue(String tempHighValue) {
        this.tempHighValue = tempHighValue;
    }

    public String getTempLowValue() {
        return tempLowValue;
    }

    public void setTempLowValue(String tempLowValue) {
        this.tempLowValue = tempLowValue;
    }

    public String getBpHighValue() {
        return bpHighValue;
    }

    public void setBpHighValue(String bpHighValue) {
        this.bpHighValue = bpHighValue;
    }

    public String getBpLowValue() {
        return bpLowValue;
    }

    public void setBpLowValue(String bpLowValue) {
        this.bpLowValue = bpLowValue;
    }
}
