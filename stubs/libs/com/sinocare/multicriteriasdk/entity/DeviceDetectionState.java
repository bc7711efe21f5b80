// Stand-in for the Sinocare multicriteria SDK's detection state (com.sinocare.multicriteriasdk.entity.DeviceDetectionState),
// with the states the app's switches name.
package com.sinocare.multicriteriasdk.entity;

public class DeviceDetectionState {
    public enum DetectionStateEnum {
        STATE_TIME_SET_SUCCESS,
        STATE_TIME_SET_FAI,
        STATE_CLEAN_HISTORY_DATA_SUCCESS,
        STATE_CLEAN_HISTORY_DATA_FAIL,
        STATE_NO_HISTORY_DATA,
        STATE_NO_HISTORY_DATA_FAIL
    }

    private final DetectionStateEnum status;

    public DeviceDetectionState(DetectionStateEnum status) {
        this.status = status;
    }

    public DetectionStateEnum getStatus() {
        return status;
    }
}
