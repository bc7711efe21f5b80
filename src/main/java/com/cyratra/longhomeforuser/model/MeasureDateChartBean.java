/*
 * Holds a data list of time and value string pairs and a TemBean with highValue and lowValue
 * strings; MeasureBpDateChartBean has the same high and low shape in BpBean, but the two are
 * separate types.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class MeasureDateChartBean {

    private List<DataBean> data;
    private TemBean tem;

    public List<DataBean> getData() {
        return data;
    }

    public TemBean getTem() {
        return tem;
    }

    public static class DataBean {

        private String time;
        private String value;

        public String getTime() {
            return time;
        }

        public String getValue() {
            return value;
        }
    }

    public static class TemBean {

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
