/*
 * Plain data holder for one hardware record with id, ins_id, name, model type, count, purchase
 * date, purpose, person in charge, comment and creation fields. Every field is a String with a
 * getter and setter and no logic.
 */
package com.cyratra.longhomeforuser.model;

public class HardWareBean {
    private String id;
    private String ins_id;
    private String name_alias;
    private String model_type;
    /**
     * count is text, not a number, so arithmetic or sorting by value needs parsing first, and a
     * missing count reads as null rather than zero.
     */
    private String count;
    /**
     * buy_date and create_dt are stored as unparsed strings in whatever format they arrive in.
     */
    private String buy_date;
    private String purpose;
    private String charge_man;
    private String comment_alias;
    private String create_dt;
    /**
     * create_user_id is held as given; nothing here checks it against ins_id or any user.
     */
    private String create_user_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIns_id() {
        return ins_id;
    }

    public void setIns_id(String ins_id) {
        this.ins_id = ins_id;
    }

    public String getName_alias() {
        return name_alias;
    }

    public void setName_alias(String name_alias) {
        this.name_alias = name_alias;
    }

    public String getModel_type() {
        return model_type;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getBuy_date() {
        return buy_date;
    }

    public void setBuy_date(String buy_date) {
        this.buy_date = buy_date;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCharge_man() {
        return charge_man;
    }

    public void setCharge_man(String charge_man) {
        this.charge_man = charge_man;
    }

    public String getComment_alias() {
        return comment_alias;
    }

    public void setComment_alias(String comment_alias) {
        this.comment_alias = comment_alias;
    }

    public String getCreate_dt() {
        return create_dt;
    }

    public void setCreate_dt(String create_dt) {
        this.create_dt = create_dt;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }
}
