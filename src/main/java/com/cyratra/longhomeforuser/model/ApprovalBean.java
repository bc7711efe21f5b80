/*
 * Pairs two int counters, total and records, with a List of ApprovalItemBean entries, the nested
 * per-item record. The outer object only stores and returns the list reference it is given and
 * never fills, copies or counts it. So total and records agree with member.size() only if the code
 * setting them keeps them in step. Each item holds names, place fields, time strings and two int
 * codes with separate name strings, and has no behaviour beyond getters and setters.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class ApprovalBean {

    /**
     * total and records default to 0, so an object whose setters were never called looks the same
     * as one that really reports zero.
     */
    private int total;
    private int records;
    /**
     * member starts as null, not an empty list, so readers must null-check before iterating. The
     * getter hands back the stored reference, so changes made through it show up in this object.
     */
    private List<ApprovalItemBean> member;

    public List<ApprovalItemBean> getMember() {
        return member;
    }

    public void setMember(List<ApprovalItemBean> member) {
        this.member = member;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    /**
     * ApprovalItemBean is a non-static inner class, so each instance holds a hidden reference to
     * an enclosing ApprovalBean. It must be created as outer.new ApprovalItemBean() and cannot be
     * built from a static context without an outer instance.
     */
    public class ApprovalItemBean {

        private String id;
        private String old_name;
        private String visitor_name;

        /**
         * photo and visitor_photo are two separate fields, and their getters return only what was
         * set on each, with no fallback from one to the other.
         */
        private String photo;
        private String visitor_photo;
        /**
         * type_alias is an int code, and its label is kept apart in type_alias_name. Nothing here
         * keeps the two in agreement, and an unset code reads as 0, which cannot be told apart
         * from a real 0.
         */
        private int type_alias;
        private String type_alias_name;
        /**
         * status follows the same pattern, an int code defaulting to 0 beside a free-text
         * status_name. ApprovalDetailBean declares status as a String, so moving a value between
         * the two types needs an explicit conversion and a rule for text that is not a number.
         */
        private int status;
        private String status_name;
        /**
         * Times such as plan_start_time, create_dt and audit_time are raw strings with no enforced
         * format, so sorting or comparing them needs parsing first.
         */
        private String plan_start_time;
        private String bed_name;
        private String room_name;
        private String build_name;
        private String floor_name;
        private String ins_name;
        private String visitor_reason;
        private String visitor_role;
        private String visitor_role_name;
        private String visitor_qrcode_color;
        private String create_dt;
        private String audit_time;
        private String appo_name;
        /**
         * old_count is a String rather than a number, so summing or comparing counts requires
         * parsing and handling of null or non-numeric text.
         */
        private String old_count;
        private String guardian_name;
        /**
         * Leave, back and estimate_arrival are each split into a day string and a time string. A
         * full moment has to be assembled from each pair, and either half may be null while the
         * other is set.
         */
        private String leave_day;
        private String leave_time;
        private String back_day;
        private String back_time;
        private String goods_name;
        private String action_ability;
        private String leave_reason;
        private String estimate_arrival_day;
        private String estimate_arrival_time;

        public String getAppo_name() {
            return appo_name;
        }

        public void setAppo_name(String appo_name) {
            this.appo_name = appo_name;
        }

        public String getOld_count() {
            return old_count;
        }

        public void setOld_count(String old_count) {
            this.old_count = old_count;
        }

        public String getGuardian_name() {
            return guardian_name;
        }

        public void setGuardian_name(String guardian_name) {
            this.guardian_name = guardian_name;
        }

        public String getLeave_day() {
            return leave_day;
        }

        public void setLeave_day(String leave_day) {
            this.leave_day = leave_day;
        }

        public String getLeave_time() {
            return leave_time;
        }

        public void setLeave_time(String leave_time) {
            this.leave_time = leave_time;
        }

        public String getBack_day() {
            return back_day;
        }

        public void setBack_day(String back_day) {
            this.back_day = back_day;
        }

        public String getBack_time() {
            return back_time;
        }

        public void setBack_time(String back_time) {
            this.back_time = back_time;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getAction_ability() {
            return action_ability;
        }

        public void setAction_ability(String action_ability) {
            this.action_ability = action_ability;
        }

        public String getVisitor_reason() {
            return visitor_reason;
        }

        public void setVisitor_reason(String visitor_reason) {
            this.visitor_reason = visitor_reason;
        }

        public String getVisitor_role() {
            return visitor_role;
        }

        public void setVisitor_role(String visitor_role) {
            this.visitor_role = visitor_role;
        }

        public String getVisitor_role_name() {
            return visitor_role_name;
        }

        public void setVisitor_role_name(String visitor_role_name) {
            this.visitor_role_name = visitor_role_name;
        }


        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getIns_name() {
            return ins_name;
        }

        public void setIns_name(String ins_name) {
            this.ins_name = ins_name;
        }

        public String getLeave_reason() {
            return leave_reason;
        }

        public void setLeave_reason(String leave_reason) {
            this.leave_reason = leave_reason;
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

        public String getVisitor_qrcode_color() {
            return visitor_qrcode_color;
        }

        public void setVisitor_qrcode_color(String visitor_qrcode_color) {
            this.visitor_qrcode_color = visitor_qrcode_color;
        }

        public String getCreate_dt() {
            return create_dt;
        }

        public void setCreate_dt(String create_dt) {
            this.create_dt = create_dt;
        }

        public String getVisitor_photo() {
            return visitor_photo;
        }

        public void setVisitor_photo(String visitor_photo) {
            this.visitor_photo = visitor_photo;
        }

        public String getId() {
            return id;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVisitor_name() {
            return visitor_name;
        }

        public void setVisitor_name(String visitor_name) {
            this.visitor_name = visitor_name;
        }

        public int getType_alias() {
            return type_alias;
        }

        public void setType_alias(int type_alias) {
            this.type_alias = type_alias;
        }

        public String getType_alias_name() {
            return type_alias_name;
        }

        public void setType_alias_name(String type_alias_name) {
            this.type_alias_name = type_alias_name;
        }

        public String getOld_name() {
            return old_name;
        }

        public void setOld_name(String old_name) {
            this.old_name = old_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getPlan_start_time() {
            return plan_start_time;
        }

        public void setPlan_start_time(String plan_start_time) {
            this.plan_start_time = plan_start_time;
        }

        public String getBed_name() {
            return bed_name;
        }

        public void setBed_name(String bed_name) {
            this.bed_name = bed_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getBuild_name() {
            return build_name;
        }

        public void setBuild_name(String build_name) {
            this.build_name = build_name;
        }

        public String getFloor_name() {
            return floor_name;
        }

        public void setFloor_name(String floor_name) {
            this.floor_name = floor_name;
        }
    }
}
