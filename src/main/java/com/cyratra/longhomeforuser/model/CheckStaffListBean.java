/*
 * A mutable staff entry: user id, name, age, sex, service_nature, signature and text_value, each a
 * string with a getter and setter. Unlike the read-only beans, instances can be built and changed
 * in code as well as read.
 */
package com.cyratra.longhomeforuser.model;

public class CheckStaffListBean {

    private String user_id;
    private String name;
    /**
     * age is text, so sorting or comparing by age needs parsing; a null check is needed as well.
     */
    private String age;
    private String sex;
    private String service_nature;
    private String signature;
    private String text_value;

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getService_nature() {
        return service_nature;
    }

    public void setService_nature(String service_nature) {
        this.service_nature = service_nature;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getText_value() {
        return text_value;
    }

    public void setText_value(String text_value) {
        this.text_value = text_value;
    }
}
