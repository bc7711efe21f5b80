/*
 * Holds a bpMessage string, two series lists and a BpBean with highValue and lowValue strings.
 * HighPressureBean entries carry time and value, while LowPressureBean entries carry only value.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class MeasureBpDateChartBean {

    private String bpMessage;
    private List<HighPressureBean> highPressure;
    private List<LowPressureBean> lowPressure;
    private BpBean bp;

    public String getBpMessage() {
        return bpMessage;
    }

    public List<HighPressureBean> getHighPressure() {
        return highPressure;
    }

    public List<LowPressureBean> getLowPressure() {
        return lowPressure;
    }

    public BpBean getBp() {
        return bp;
    }

    public static class HighPressureBean {

        private String time;
        private String value;

        public String getTime() {
            return time;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Has no time field, so a low value carries no timestamp of its own; any pairing with a time
     * must come from elsewhere, such as its position in the list.
     */
    public static class LowPressureBean {

        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class BpBean {

        private String highValue;
        private String lowValue;

        public String getHighValue() {
            return highValue;
        }

        public String getLowValue() {
            return lowValue;
        }
    }
}
