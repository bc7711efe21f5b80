// Stand-in for the Sinocare multicriteria SDK's connection state (com.sinocare.multicriteriasdk.entity.BoothDeviceConnectState):
// the state number and its description, as a run feeds them.
package com.sinocare.multicriteriasdk.entity;

public class BoothDeviceConnectState {
    private final int mState;
    private final String desc;

    public BoothDeviceConnectState(int mState, String desc) {
        this.mState = mState;
        this.desc = desc;
    }

    public int getmState() {
        return mState;
    }

    public String getDesc() {
        return desc;
    }
}
