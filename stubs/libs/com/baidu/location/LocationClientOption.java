// Stand-in for Baidu location's request options (com.baidu.location.LocationClientOption): kept, not acted on,
// since the location is what a run feeds.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Battery_Saving,
        Device_Sensors
    }

    private String coorType;
    private boolean isNeedAddress;
    private LocationMode locationMode;
    private int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
