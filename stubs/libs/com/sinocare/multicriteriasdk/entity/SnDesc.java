// Stand-in for the Sinocare multicriteria SDK's described values (units, sample types, Bluetooth types):
// the app reads only their description.
package com.sinocare.multicriteriasdk.entity;

public class SnDesc {
    private final String desc;

    public SnDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
