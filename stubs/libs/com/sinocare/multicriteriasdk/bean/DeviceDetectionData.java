// Stand-in for the Sinocare multicriteria SDK's reading (com.sinocare.multicriteriasdk.bean.DeviceDetectionData):
// holds whichever parts a run sets before feeding it through MulticriteriaSDKManager.feedMeasurement.
package com.sinocare.multicriteriasdk.bean;

public class DeviceDetectionData {
    private SnDataBp snDataBp;
    private SnDataEaka snDataEaka;
    private SnDataSpo snDataSpo;
    private SnDataIdCard snDataIdCard;
    private BaseDetectionData snDataTemp;

    public SnDataBp getSnDataBp() {
        return snDataBp;
    }

    public DeviceDetectionData setSnDataBp(SnDataBp snDataBp) {
        this.snDataBp = snDataBp;
        return this;
    }

    public SnDataEaka getSnDataEaka() {
        return snDataEaka;
    }

    public DeviceDetectionData setSnDataEaka(SnDataEaka snDataEaka) {
        this.snDataEaka = snDataEaka;
        return this;
    }

    public SnDataSpo getSnDataSpo() {
        return snDataSpo;
    }

    public DeviceDetectionData setSnDataSpo(SnDataSpo snDataSpo) {
        this.snDataSpo = snDataSpo;
        return this;
    }

    public SnDataIdCard getSnDataIdCard() {
        return snDataIdCard;
    }

    public DeviceDetectionData setSnDataIdCard(SnDataIdCard snDataIdCard) {
        this.snDataIdCard = snDataIdCard;
        return this;
    }

    public BaseDetectionData getSnDataTemp() {
        return snDataTemp;
    }

    public DeviceDetectionData setSnDataTemp(BaseDetectionData snDataTemp) {
        this.snDataTemp = snDataTemp;
        return this;
    }
}
