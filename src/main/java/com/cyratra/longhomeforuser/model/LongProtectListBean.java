/*
 * Holds a member list of LongProtectItemBean entries, each with time, temperature and humidity
 * strings plus a sosList of LongProtectSOSBean entries that hold alarm_text and create_dt. Every
 * value is a String, so readings need parsing, and only getters exist.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class LongProtectListBean {

    private List<LongProtectItemBean> member;

    public List<LongProtectItemBean> getMember() {
        return member;
    }

    public static class LongProtectItemBean {

        private String time;
        private String temperature;
        private String humidity;
        /**
         * Can be null as well as empty when unset, so iterate only after a null check.
         */
        private List<LongProtectSOSBean> sosList;

        public String getTime() {
            return time;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getHumidity() {
            return humidity;
        }

        public List<LongProtectSOSBean> getSosList() {
            return sosList;
        }

        public static class LongProtectSOSBean {

            private String alarm_text;
            private String create_dt;

            public String getAlarm_text() {
                return alarm_text;
            }

            public String getCreate_dt() {
                return create_dt;
            }
        }
    }
}
