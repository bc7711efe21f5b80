/*
 * Holds one record's descriptive values as String fields with plain getters and setters that store
 * whatever they receive, null included, without validation. Numeric-looking values such as the
 * areas, staff_num and star_val are also text, so any arithmetic or comparison needs parsing
 * first. Several values come as a code beside a display name, such as building_type and
 * building_type_name or star_val and star_name. Nothing here keeps each pair in agreement.
 */
package com.cyratra.longhomeforuser.model;

public class CenterBasicBean {
    private String id;
    private String name;
    private String charge_man;
    private String tel;
    private String common_phone;
    /**
     * region_id, region_name and region_merge_name are stored independently, so a changed
     * region_id does not refresh either name.
     */
    private String region_id;
    private String region_name;
    private String region_merge_name;
    private String address;
    /**
     * land_area, green_area and built_up_area are strings, so summing or comparing them means
     * parsing each one. Null or non-numeric text must be handled, and no unit is attached here.
     */
    private String land_area;
    private String green_area;
    private String built_up_area;
    private String start_operate_time;
    /**
     * staff_num is text, not an int, so a count test such as greater-than-zero needs parsing
     * first.
     */
    private String staff_num;
    private String register_situation;
    /**
     * building_type sits beside building_type_name as a separate label, and setting one leaves the
     * other untouched.
     */
    private String building_type;
    private String building_type_name;
    private String star_val;
    private String star_name;

    public String getStar_val() {
        return star_val;
    }

    public void setStar_val(String star_val) {
        this.star_val = star_val;
    }

    public String getStar_name() {
        return star_name;
    }

    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCharge_man() {
        return charge_man;
    }

    public void setCharge_man(String charge_man) {
        this.charge_man = charge_man;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCommon_phone() {
        return common_phone;
    }

    public void setCommon_phone(String common_phone) {
        this.common_phone = common_phone;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_merge_name() {
        return region_merge_name;
    }

    public void setRegion_merge_name(String region_merge_name) {
        this.region_merge_name = region_merge_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLand_area() {
        return land_area;
    }

    public void setLand_area(String land_area) {
        this.land_area = land_area;
    }

    public String getGreen_area() {
        return green_area;
    }

    public void setGreen_area(String green_area) {
        this.green_area = green_area;
    }

    public String getBuilt_up_area() {
        return built_up_area;
    }

    public void setBuilt_up_area(String built_up_area) {
        this.built_up_area = built_up_area;
    }

    public String getStart_operate_time() {
        return start_operate_time;
    }

    public void setStart_operate_time(String start_operate_time) {
        this.start_operate_time = start_operate_time;
    }

    public String getStaff_num() {
        return staff_num;
    }

    public void setStaff_num(String staff_num) {
        this.staff_num = staff_num;
    }

    public String getRegister_situation() {
        return register_situation;
    }

    public void setRegister_situation(String register_situation) {
        this.register_situation = register_situation;
    }

    public String getBuilding_type() {
        return building_type;
    }

    public void setBuilding_type(String building_type) {
        this.building_type = building_type;
    }

    public String getBuilding_type_name() {
        return building_type_name;
    }

    public void setBuilding_type_name(String building_type_name) {
        this.building_type_name = building_type_name;
    }
}
