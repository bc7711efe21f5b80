/*
 * Holds one measurement detail: a comment, healthData entries of type, value and unit strings, and
 * pics entries that each wrap a url. Lists are null when unset.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class DoctorMeasureDetailBean {

    private String comment_alias;
    private List<HealthDataBean> healthData;
    private List<PicsBean> pics;

    public String getComment_alias() {
        return comment_alias;
    }

    public List<HealthDataBean> getHealthData() {
        return healthData;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public static class HealthDataBean {

        /**
         * value is stored as text apart from unit, so numeric checks must parse value first.
         */
        private String type;
        private String value;
        private String unit;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }

    public static class PicsBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
