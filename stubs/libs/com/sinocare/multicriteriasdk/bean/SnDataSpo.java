// Stand-in for the Sinocare multicriteria SDK's blood-oxygen reading (com.sinocare.multicriteriasdk.bean.SnDataSpo).
package com.sinocare.multicriteriasdk.bean;

public class SnDataSpo {
    private final String spo2Result;

    public SnDataSpo(String spo2Result) {
        this.spo2Result = spo2Result;
    }

    public String getSpo2Result() {
        return spo2Result;
    }
}
