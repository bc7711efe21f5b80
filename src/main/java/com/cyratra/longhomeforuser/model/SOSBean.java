/*
 * Wraps an alarm list: total gives a count held apart from member, and each SOSItemBean carries
 * the person's name and photo, the alarm text and creation time, the location split into build,
 * floor, room and bed names, and heart and breathe readings.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class SOSBean {

    /**
     * Defaults to 0 when absent, since it is a primitive int.
     */
    private int total;
    private List<SOSItemBean> member;

    public int getTotal() {
        return total;
    }

    public List<SOSItemBean> getMember() {
        return member;
    }

    public static class SOSItemBean {

        private String name;
        private String photo;
        private String alarm_text;
        private String create_dt;
        private String build_name;
        private String floor_name;
        private String room_name;
        private String bed_name;
        /**
         * Each reading pairs a value with a separate status string, heart with heart_status and
         * breathe with breathe_status, all kept as text.
         */
        private String heart;
        private String heart_status;
        private String breathe;
        private String breathe_status;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getAlarm_text() {
            return alarm_text;
        }

        public String getCreate_dt() {
            return create_dt;
        }

        public String getBuild_name() {
            return build_name;
        }

        public String getFloor_name() {
            return floor_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getBed_name() {
            return bed_name;
        }

        public String getHeart() {
            return heart;
        }

        public String getHeart_status() {
            return heart_status;
        }

        public String getBreathe() {
            return breathe;
        }

        public String getBreathe_status() {
            return breathe_status;
        }
    }
}
