/*
 * Holds one approval detail: a single appointment record in appo and a list of elder records in
 * oldMan. Each is a getter/setter holder with no logic. Both nested types are non-static inner
 * classes, so an instance of either exists only tied to an enclosing EntryApprovalDetailBean and
 * is created from outside as outer.new OrderInfoBean(). All text fields are Strings that stay null
 * until set, and nothing here validates, converts or links one field to another.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class EntryApprovalDetailBean {
    /**
     * Single appointment record; null until setAppo is called.
     */
    private OrderInfoBean appo;

    /**
     * Elder records for this appointment. The getter returns the stored list itself, so callers
     * that modify it change this bean's state. It is null rather than empty when never set.
     */
    private List<OldInfoBean> oldMan;

    public OrderInfoBean getAppo() {
        return appo;
    }

    public void setAppo(OrderInfoBean appo) {
        this.appo = appo;
    }

    public List<OldInfoBean> getOldMan() {
        return oldMan;
    }

    public void setOldMan(List<OldInfoBean> oldMan) {
        this.oldMan = oldMan;
    }

    /**
     * Non-static inner class: constructing it needs an enclosing EntryApprovalDetailBean, e.g.
     * detail.new OrderInfoBean(), and each instance keeps a reference to that outer object.
     */
    public class OrderInfoBean {
        private String id;
        private String ins_name;
        private String appo_name;
        private String appo_phone;
        private String relationship;//关系
        private String goods_name;
        /**
         * The expected arrival day and time are kept as two separate strings; nothing here joins
         * or parses them.
         */
        private String estimate_arrival_day;//到达时间(预计)
        private String estimate_arrival_time;//到达时间(预计)
        private String photo;
        /**
         * status and status_name are set independently; neither setter keeps the other in step.
         */
        private String status;
        private String status_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIns_name() {
            return ins_name;
        }

        public void setIns_name(String ins_name) {
            this.ins_name = ins_name;
        }

        public String getAppo_name() {
            return appo_name;
        }

        public void setAppo_name(String appo_name) {
            this.appo_name = appo_name;
        }

        public String getAppo_phone() {
            return appo_phone;
        }

        public void setAppo_phone(String appo_phone) {
            this.appo_phone = appo_phone;
        }

        /**
         * The accessors are named Relation_ship while the field is relationship, so code that maps
         * by field name and code that maps by accessor name see different property names.
         */
        public String getRelation_ship() {
            return relationship;
        }

        public void setRelation_ship(String relationship) {
            this.relationship = relationship;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getEstimate_arrival_day() {
            return estimate_arrival_day;
        }

        public void setEstimate_arrival_day(String estimate_arrival_day) {
            this.estimate_arrival_day = estimate_arrival_day;
        }

        public String getEstimate_arrival_time() {
            return estimate_arrival_time;
        }

        public void setEstimate_arrival_time(String estimate_arrival_time) {
            this.estimate_arrival_time = estimate_arrival_time;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }
    }

    /**
     * Also a non-static inner class, with the same need for an enclosing instance as
     * OrderInfoBean.
     */
    public class OldInfoBean {
        private String user_id;
        private String old_name;
        private String user_region_merge_name;
        private String user_address;
        /**
         * Each coded field such as user_religion or user_political has a matching *_name field;
         * they are stored separately, and either may be null while the other is set.
         */
        private String user_religion;
        private String user_religion_name;
        private String user_political;
        private String user_political_name;
        /**
         * action_ability through medical_history are free strings with no enumeration or range
         * check here.
         */
        private String action_ability;
        private String mental;
        private String visio;
        private String hearing;
        private String disability;
        private String medical_history;

        /**
         * Two flags that start false, are not derived from any text field, and change only through
         * setInfo1Expand and setInfo2Expand.
         */
        private boolean isInfo1Expand;
        private boolean isInfo2Expand;

        public String getUser_religion_name() {
            return user_religion_name;
        }

        public void setUser_religion_name(String user_religion_name) {
            this.user_religion_name = user_religion_name;
        }

        public String getUser_political_name() {
            return user_political_name;
        }

        public void setUser_political_name(String user_political_name) {
            this.user_political_name = user_political_name;
        }

        /**
         * Boolean getters use the is prefix, so the bean property names are info1Expand and
         * info2Expand, while the fields themselves keep the is prefix.
         */
        public boolean isInfo1Expand() {
            return isInfo1Expand;
        }

        public void setInfo1Expand(boolean info1Expand) {
            isInfo1Expand = info1Expand;
        }

        public boolean isInfo2Expand() {
            return isInfo2Expand;
        }

        public void setInfo2Expand(boolean info2Expand) {
            isInfo2Expand = info2Expand;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOld_name() {
            return old_name;
        }

        public void setOld_name(String old_name) {
            this.old_name = old_name;
        }

        public String getUser_region_merge_name() {
            return user_region_merge_name;
        }

        public void setUser_region_merge_name(String user_region_merge_name) {
            this.user_region_merge_name = user_region_merge_name;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public String getUser_religion() {
            return user_religion;
        }

        public void setUser_religion(String user_religion) {
            this.user_religion = user_religion;
        }

        public String getUser_political() {
            return user_political;
        }

        public void setUser_political(String user_political) {
            this.user_political = user_political;
        }

        public String getAction_ability() {
            return action_ability;
        }

        public void setAction_ability(String action_ability) {
            this.action_ability = action_ability;
        }

        public String getMental() {
            return mental;
        }

        public void setMental(String mental) {
            this.mental = mental;
        }

        public String getVisio() {
            return visio;
        }

        public void setVisio(String visio) {
            this.visio = visio;
        }

        public String getHearing() {
            return hearing;
        }

        public void setHearing(String hearing) {
            this.hearing = hearing;
        }

        public String getDisability() {
            return disability;
        }

        public void setDisability(String disability) {
            this.disability = disability;
        }

        public String getMedical_history() {
            return medical_history;
        }

        public void setMedical_history(String medical_history) {
            this.medical_history = medical_history;
        }
    }
}
