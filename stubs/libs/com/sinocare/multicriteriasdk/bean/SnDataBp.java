// Stand-in for the Sinocare multicriteria SDK's blood-pressure reading (com.sinocare.multicriteriasdk.bean.SnDataBp).
package com.sinocare.multicriteriasdk.bean;

import com.sinocare.multicriteriasdk.entity.SnDesc;

public class SnDataBp {
    private final int bloodMeasureHigh;
    private final int bloodMeasureLow;
    private final int checkHeartRate;
    private final String unit;

    public SnDataBp(int bloodMeasureHigh, int bloodMeasureLow, int checkHeartRate, String unit) {
        this.bloodMeasureHigh = bloodMeasureHigh;
        this.bloodMeasureLow = bloodMeasureLow;
        this.checkHeartRate = checkHeartRate;
        this.unit = unit;
    }

    public int getBloodMeasureHigh() {
        return bloodMeasureHigh;
    }

    public int getBloodMeasureLow() {
        return bloodMeasureLow;
    }

    public int getCheckHeartRate() {
        return checkHeartRate;
    }

    public SnDesc getUnit() {
        return new SnDesc(unit);
    }
}
