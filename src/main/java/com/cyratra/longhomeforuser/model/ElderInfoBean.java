/*
 * Holds a list result of Serializable MemberBean entries, each with id, create_dt, a demand text,
 * a completion status with a separate label string, and a staff list of DynamicPicBean; only
 * getters exist, so all values come from reflective filling.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;
import java.util.List;

public class ElderInfoBean {

    private int total;
    private List<MemberBean> member;

    public int getTotal() {
        return total;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public static class MemberBean implements Serializable {

        private String id;
        private String create_dt;
        private String demand;
        /**
         * The status and its label are separate fields, and nothing here derives one from the
         * other.
         */
        private String completion_status;
        private String completion_status_label;
        private List<DynamicPicBean> staff;

        public String getId() {
            return id;
        }

        public String getCreate_dt() {
            return create_dt;
        }

        public String getDemand() {
            return demand;
        }

        public String getCompletion_status() {
            return completion_status;
        }

        public String getCompletion_status_label() {
            return completion_status_label;
        }

        public List<DynamicPicBean> getStaff() {
            return staff;
        }
    }
}
