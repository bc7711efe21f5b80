/*
 * Serializable contact record of six strings (user_id, name, phone, relation, relation_name and
 * remark), each with a plain getter and setter that does no checks, so null or empty values are
 * stored as given; ElderBasicInfoBean's Contacts1Bean and Contacts2Bean extend it unchanged.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;

public class ElderContactBean implements Serializable {

    private String user_id;
    private String name;
    private String phone;
    /**
     * relation and relation_name are stored independently; setting one leaves the other as it was.
     */
    private String relation;
    private String relation_name;
    private String remark;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
