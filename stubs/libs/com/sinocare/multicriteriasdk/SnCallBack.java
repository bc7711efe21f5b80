// Stand-in for the Sinocare multicriteria SDK's connection callback (com.sinocare.multicriteriasdk.SnCallBack).
package com.sinocare.multicriteriasdk;

import com.sinocare.multicriteriasdk.bean.DeviceDetectionData;
import com.sinocare.multicriteriasdk.entity.BoothDeviceConnectState;
import com.sinocare.multicriteriasdk.entity.DeviceDetectionState;
import com.sinocare.multicriteriasdk.entity.SNDevice;

public interface SnCallBack {
    void onDataComing(SNDevice snDevice, DeviceDetectionData data);

    void onDeviceStateChange(SNDevice snDevice, BoothDeviceConnectState state);

    void onDetectionStateChange(SNDevice snDevice, DeviceDetectionState state);
}
