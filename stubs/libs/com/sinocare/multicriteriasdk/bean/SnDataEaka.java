// Stand-in for the Sinocare multicriteria SDK's glucose / uric-acid reading (com.sinocare.multicriteriasdk.bean.SnDataEaka).
// sampleType is the sample's description as the meter reports it (the app tells "血糖" and "尿酸" apart).
package com.sinocare.multicriteriasdk.bean;

import com.sinocare.multicriteriasdk.entity.SnDesc;

public class SnDataEaka {
    private final String sampleType;
    private final float glucose;
    private final String glucoseUnit;
    private final float uaResult;
    private final String uaResultUnit;

    public SnDataEaka(String sampleType, float glucose, String glucoseUnit, float uaResult, String uaResultUnit) {
        this.sampleType = sampleType;
        this.glucose = glucose;
        this.glucoseUnit = glucoseUnit;
        this.uaResult = uaResult;
        this.uaResultUnit = uaResultUnit;
    }

    public SnDesc getSampleType() {
        return new SnDesc(sampleType);
    }

    public float getGlucose() {
        return glucose;
    }

    public SnDesc getGlucoseUnit() {
        return new SnDesc(glucoseUnit);
    }

    public float getUaResult() {
        return uaResult;
    }

    public SnDesc getUaResultUnit() {
        return new SnDesc(uaResultUnit);
    }
}
