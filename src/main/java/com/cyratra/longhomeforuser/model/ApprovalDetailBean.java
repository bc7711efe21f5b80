/*
 * Holds one record's values entirely as String fields, each reached through a plain getter and
 * setter that stores the given value, null included, with no checks. Unlike
 * ApprovalBean.ApprovalItemBean, status is a String here, and there is only type_alias_name with
 * no int type_alias code. Many field names overlap with the item bean, such as bed_name, leave_day
 * and visitor_qrcode_color. Neither class copies into the other, so code moving data between them
 * must map each field itself.
 */
package com.cyratra.longhomeforuser.model;

public class ApprovalDetailBean {

    /**
     * status is text here, so checks against a numeric code need parsing or string comparison.
     * status_name is stored separately, and nothing keeps the two consistent.
     */
    private String status;
    private String status_name;
    private String type_alias_name;
    private String bed_name;
    private String room_name;
    private String floor_name;
    private String build_name;

    /**
     * The plan and actual start and end times are unparsed strings, so ordering them or measuring
     * a gap between them requires parsing with a known format. Any of them may be null when never
     * set.
     */
    private String plan_start_time;
    private String plan_end_time;
    /**
     * plan_total_duration is stored as given, not computed from plan_start_time and plan_end_time.
     * It can therefore disagree with them if the setters are fed inconsistent values.
     */
    private String plan_total_duration;
    private String actual_start_time;
    private String actual_end_time;
    private String ins_name;
    private String visitor_address;
    private String visitor_reason;
    private String visitor_role;
    private String visitor_role_name;
    /**
     * visitor_qrcode_id and visitor_qrcode_color are independent strings, so setting one does not
     * update or check the other.
     */
    private String visitor_qrcode_id;
    private String visitor_qrcode_color;

    /**
     * address, visitor_address and ins_region_merge_name are three separate text fields. Each
     * getter returns only its own value, with no fallback between them.
     */
    private String address;
    private String visitor_name;
    private String visitor_photo;
    /**
     * visitor_idcard and visitor_phone are held as plain strings without any format check. Leading
     * zeros or separators survive exactly as they were set.
     */
    private String visitor_idcard;
    private String visitor_phone;
    /**
     * Leave, estimate_arrival and back times each come as a day string and a time string. A caller
     * needing one moment must join each pair and handle either half being null.
     */
    private String leave_time;
    private String estimate_arrival_time;
    private String old_name;
    private String leave_reason;
    private String ins_region_merge_name;
    private String photo;
    private String leave_day;
    private String estimate_arrival_day;
    private String back_day;
    private String back_time;
    private String guardian_name;
    /**
     * guardian_phone sits beside guardian_name with no link enforced between them, so either may
     * be present without the other.
     */
    private String guardian_phone;

    public String getGuardian_name() {
        return guardian_name;
    }

    public void setGuardian_name(String guardian_name) {
        this.guardian_name = guardian_name;
    }

    public String getGuardian_phone() {
        return guardian_phone;
    }

    public void setGuardian_phone(String guardian_phone) {
        this.guardian_phone = guardian_phone;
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

    public String getLeave_day() {
        return leave_day;
    }

    public void setLeave_day(String leave_day) {
        this.leave_day = leave_day;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIns_region_merge_name() {
        return ins_region_merge_name;
    }

    public void setIns_region_merge_name(String ins_region_merge_name) {
        this.ins_region_merge_name = ins_region_merge_name;
    }

    public String getLeave_reason() {
        return leave_reason;
    }

    public void setLeave_reason(String leave_reason) {
        this.leave_reason = leave_reason;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(String leave_time) {
        this.leave_time = leave_time;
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

    public String getVisitor_qrcode_id() {
        return visitor_qrcode_id;
    }

    public void setVisitor_qrcode_id(String visitor_qrcode_id) {
        this.visitor_qrcode_id = visitor_qrcode_id;
    }

    public String getVisitor_photo() {
        return visitor_photo;
    }

    public void setVisitor_photo(String visitor_photo) {
        this.visitor_photo = visitor_photo;
    }

    public String getVisitor_name() {
        return visitor_name;
    }

    public void setVisitor_name(String visitor_name) {
        this.visitor_name = visitor_name;
    }

    public String getPlan_total_duration() {
        return plan_total_duration;
    }

    public void setPlan_total_duration(String plan_total_duration) {
        this.plan_total_duration = plan_total_duration;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType_alias_name() {
        return type_alias_name;
    }

    public void setType_alias_name(String type_alias_name) {
        this.type_alias_name = type_alias_name;
    }

    public String getVisitor_phone() {
        return visitor_phone;
    }

    public void setVisitor_phone(String visitor_phone) {
        this.visitor_phone = visitor_phone;
    }

    public String getPlan_start_time() {
        return plan_start_time;
    }

    public void setPlan_start_time(String plan_start_time) {
        this.plan_start_time = plan_start_time;
    }

    public String getPlan_end_time() {
        return plan_end_time;
    }

    public void setPlan_end_time(String plan_end_time) {
        this.plan_end_time = plan_end_time;
    }

    public String getVisitor_idcard() {
        return visitor_idcard;
    }

    public void setVisitor_idcard(String visitor_idcard) {
        this.visitor_idcard = visitor_idcard;
    }

    public String getOld_name() {
        return old_name;
    }

    public void setOld_name(String old_name) {
        this.old_name = old_name;
    }

    public String getIns_name() {
        return ins_name;
    }

    public void setIns_name(String ins_name) {
        this.ins_name = ins_name;
    }

    public String getVisitor_address() {
        return visitor_address;
    }

    public void setVisitor_address(String visitor_address) {
        this.visitor_address = visitor_address;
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

    public String getActual_start_time() {
        return actual_start_time;
    }

    public void setActual_start_time(String actual_start_time) {
        this.actual_start_time = actual_start_time;
    }

    public String getActual_end_time() {
        return actual_end_time;
    }

    public void setActual_end_time(String actual_end_time) {
        this.actual_end_time = actual_end_time;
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

    public String getFloor_name() {
        return floor_name;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public String getBuild_name() {
        return build_name;
    }

    public void setBuild_name(String build_name) {
        this.build_name = build_name;
    }
}
