// Stand-in for the Sinocare multicriteria SDK's device (com.sinocare.multicriteriasdk.entity.SNDevice).
// The SDK's catalogue of device types is what a run feeds with feedDeviceKind(type, desc, deviceName,
// boothType); a type never fed has empty desc and name.
package com.sinocare.multicriteriasdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class SNDevice implements Parcelable {
    private static final Map<Integer, String[]> kinds = new HashMap<>();

    private final int type;
    private final String mac;
    private final String desc;
    private final String deviceName;
    private final String boothType;

    /** Makes a device type known: its description, model name and Bluetooth type description. */
    public static synchronized void feedDeviceKind(int type, String desc, String deviceName, String boothType) {
        kinds.put(type, new String[]{desc, deviceName, boothType});
    }

    private static synchronized String[] kindOf(int type) {
        String[] kind = kinds.get(type);
        return kind != null ? kind : new String[]{"", "", ""};
    }

    public SNDevice(int type) {
        this(type, null);
    }

    public SNDevice(int type, String mac) {
        this.type = type;
        this.mac = mac;
        String[] kind = kindOf(type);
        this.desc = kind[0];
        this.deviceName = kind[1];
        this.boothType = kind[2];
    }

    private SNDevice(Parcel in) {
        type = in.readInt();
        mac = in.readString();
        desc = in.readString();
        deviceName = in.readString();
        boothType = in.readString();
    }

    public int getType() {
        return type;
    }

    public String getMac() {
        return mac;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public SnDesc getSnBoothType() {
        return new SnDesc(boothType);
    }

    @Override
    public String toString() {
        return "SNDevice{type=" + type + ", desc=" + desc + ", deviceName=" + deviceName + ", mac=" + mac + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(mac);
        dest.writeString(desc);
        dest.writeString(deviceName);
        dest.writeString(boothType);
    }

    public static final Creator<SNDevice> CREATOR = new Creator<SNDevice>() {
        @Override
        public SNDevice createFromParcel(Parcel in) {
            return new SNDevice(in);
        }

        @Override
        public SNDevice[] newArray(int size) {
            return new SNDevice[size];
        }
    };
}
