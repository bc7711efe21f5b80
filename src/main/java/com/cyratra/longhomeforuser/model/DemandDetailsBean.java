/*
 * Holds one person's demand details: name, sex with display name, age, phone and address. It also
 * has preferential_type, diet_taboo_type with a remark, two meal price strings, two int delivery
 * fields and a user_sign string list. Getters only, so strings and the list are null when unset.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class DemandDetailsBean {

    private String name;
    private String sex;
    private String sex_name;
    private String age;
    private String phone;
    private String address;
    private String preferential_type;
    private String diet_taboo_type;
    private String diet_taboo_type_remark;
    /**
     * Both prices are strings, so any calculation must parse them and handle null.
     */
    private String one_meat_and_one_vegetable_price;
    private String one_meat_and_two_vegetable_price;
    /**
     * is_delivery_required and delivery_place are ints that read as 0 when unset, so 0 cannot be
     * told apart from a missing value.
     */
    private int is_delivery_required;
    private int delivery_place;
    private List<String> user_sign;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getSex_name() {
        return sex_name;
    }

    public String getAge() {
        return age;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getPreferential_type() {
        return preferential_type;
    }

    public String getDiet_taboo_type() {
        return diet_taboo_type;
    }

    public String getDiet_taboo_type_remark() {
        return diet_taboo_type_remark;
    }

    public String getOne_meat_and_one_vegetable_price() {
        return one_meat_and_one_vegetable_price;
    }

    public String getOne_meat_and_two_vegetable_price() {
        return one_meat_and_two_vegetable_price;
    }

    public int getIs_delivery_required() {
        return is_delivery_required;
    }

    public int getDelivery_place() {
        return delivery_place;
    }

    public List<String> getUser_sign() {
        return user_sign;
    }
}
