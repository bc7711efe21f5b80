// Stand-in for the Sinocare multicriteria SDK's manager (com.sinocare.multicriteriasdk.MulticriteriaSDKManager).
// No Bluetooth: the devices given to startConnect are held, and connection states, readings and
// detection states reach the callback only when a run feeds them (feedConnectState, feedMeasurement,
// feedDetectionState) for a held device's MAC. Commands sent with exeCmd go nowhere.
package com.sinocare.multicriteriasdk;

import android.os.Handler;
import android.os.Looper;

import com.sinocare.multicriteriasdk.bean.DeviceDetectionData;
import com.sinocare.multicriteriasdk.entity.BoothDeviceConnectState;
import com.sinocare.multicriteriasdk.entity.DeviceDetectionState;
import com.sinocare.multicriteriasdk.entity.SNDevice;

import java.util.ArrayList;
import java.util.List;

public class MulticriteriaSDKManager {
    private static final List<SNDevice> devices = new ArrayList<>();
    private static SnCallBack callBack;

    public static synchronized void startConnect(List<SNDevice> snDevices, boolean flag, SnCallBack snCallBack) {
        devices.clear();
        if (snDevices != null) {
            devices.addAll(snDevices);
        }
        callBack = snCallBack;
    }

    /** Connecting is driven by what a run feeds, so there is nothing to resume. */
    public static void onResume() {
    }

    public static void exeCmd(SNDevice snDevice, String cmd) {
    }

    public static synchronized void disConectDevice(List<SNDevice> snDevices) {
        if (snDevices == null) {
            return;
        }
        for (SNDevice device : snDevices) {
            SNDevice held = find(device.getMac());
            if (held != null) {
                devices.remove(held);
            }
        }
    }

    // ---- fed by a run ----

    /** Delivers a connection state for the held device with this MAC; false when none is held. */
    public static boolean feedConnectState(String mac, BoothDeviceConnectState state) {
        SNDevice device = find(mac);
        SnCallBack cb = callBack;
        if (device == null || cb == null) {
            return false;
        }
        deliver(() -> cb.onDeviceStateChange(device, state));
        return true;
    }

    /** Delivers a reading for the held device with this MAC; false when none is held. */
    public static boolean feedMeasurement(String mac, DeviceDetectionData data) {
        SNDevice device = find(mac);
        SnCallBack cb = callBack;
        if (device == null || cb == null) {
            return false;
        }
        deliver(() -> cb.onDataComing(device, data));
        return true;
    }

    /** Delivers a detection state for the held device with this MAC; false when none is held. */
    public static boolean feedDetectionState(String mac, DeviceDetectionState state) {
        SNDevice device = find(mac);
        SnCallBack cb = callBack;
        if (device == null || cb == null) {
            return false;
        }
        deliver(() -> cb.onDetectionStateChange(device, state));
        return true;
    }

    private static synchronized SNDevice find(String mac) {
        for (SNDevice device : devices) {
            if (mac != null && mac.equals(device.getMac())) {
                return device;
            }
        }
        return null;
    }

    private static void deliver(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
