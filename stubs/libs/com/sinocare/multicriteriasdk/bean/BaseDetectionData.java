// Stand-in for the Sinocare multicriteria SDK's temperature reading (com.sinocare.multicriteriasdk.bean.BaseDetectionData).
package com.sinocare.multicriteriasdk.bean;

public class BaseDetectionData {
    private final String temperature;

    public BaseDetectionData(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return temperature;
    }
}
