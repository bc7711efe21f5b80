/*
 * Plain data holder for one record with id, ins_id, name_alias, usable_area, charge_man,
 * comment_alias and creation fields, all Strings with getters and setters and no logic.
 */
package com.cyratra.longhomeforuser.model;

public class FunctionListBean {
    /**
     * Snake-case fields; each stays null until its setter is called.
     */
    private String id ;
    private String ins_id ;
    private String name_alias ;
    private String usable_area ;
    private String charge_man ;
    private String comment_alias ;
    /**
     * Creation time and creator id exist only in snake-case form, with no camelCase twin.
     */
    private String create_dt ;
    private String create_user_id ;
    /**
     * Four camelCase fields repeat four snake-case ones (nameAlias/name_alias,
     * usableArea/usable_area, commentAlias/comment_alias, chargeMan/charge_man) as separate
     * storage. Setting one never updates its twin, so readers must use the same spelling the data
     * was written under.
     */
    private String nameAlias ;
    private String usableArea ;
    private String commentAlias ;
    private String chargeMan ;

    public String getNameAlias() {
        return nameAlias;
    }

    public void setNameAlias(String nameAlias) {
        this.nameAlias = nameAlias;
    }

    public String getUsableArea() {
        return usableArea;
    }

    public void setUsableArea(String usableArea) {
        this.usableArea = usableArea;
    }

    public String getCommentAlias() {
        return commentAlias;
    }

    public void setCommentAlias(String commentAlias) {
        this.commentAlias = commentAlias;
    }

    public String getChargeMan() {
        return chargeMan;
    }

    public void setChargeMan(String chargeMan) {
        this.chargeMan = chargeMan;
    }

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

    public String getUsable_area() {
        return usable_area;
    }

    public void setUsable_area(String usable_area) {
        this.usable_area = usable_area;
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
