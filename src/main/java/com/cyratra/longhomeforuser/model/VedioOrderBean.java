/*
 * Order list with a total and a member list of VedioOrderItemBean entries; each entry names
 * visitor_name and old_name with old_idcard and photo, holds planned and actual start and end
 * times, the build, floor, room and bed location, and vedio_room_no, all as strings.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class VedioOrderBean {

    private int total;
    private List<VedioOrderItemBean> member;

    public int getTotal() {
        return total;
    }

    public List<VedioOrderItemBean> getMember() {
        return member;
    }

    public static class VedioOrderItemBean {

        private String id;
        private String visitor_name;
        private String old_name;
        private String old_idcard;
        private String photo;
        /**
         * Planned and actual times sit in separate fields, so either pair can be read without the
         * other; nothing here checks that an end follows its start.
         */
        private String plan_start_time;
        private String plan_end_time;
        private String actual_start_time;
        private String actual_end_time;
        private String build_name;
        private String floor_name;
        private String room_name;
        private String bed_name;
        private String vedio_room_no;
        /**
         * The only field with a setter; it starts false and can be flipped at runtime while every
         * other field stays as set.
         */
        private boolean expand;

        public String getId() {
            return id;
        }

        public String getVisitor_name() {
            return visitor_name;
        }

        public String getOld_name() {
            return old_name;
        }

        public String getOld_idcard() {
            return old_idcard;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPlan_start_time() {
            return plan_start_time;
        }

        public String getPlan_end_time() {
            return plan_end_time;
        }

        public String getActual_start_time() {
            return actual_start_time;
        }

        public String getActual_end_time() {
            return actual_end_time;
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

        public String getVedio_room_no() {
            return vedio_room_no;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
