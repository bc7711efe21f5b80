/*
 * Mutable measurement record with getters and setters for type, value, deviceName and deviceModel,
 * all strings.
 */
package com.cyratra.longhomeforuser.model;

public class UploadMeasureBean {

    private String type;
    /**
     * value is text, so the measurement is stored in whatever string form the caller passes, with
     * no unit or range check.
     */
    private String value;
    private String deviceName;
    private String deviceModel;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
