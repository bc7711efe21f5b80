/*
 * Flat read-only record of a single visit: date and time kept as separate strings, plus the
 * person's name, age, phone, temperature, health code name, functional area name and a remark.
 */
package com.cyratra.longhomeforuser.model;

public class RegistrationDetailsBean {

    private String visit_date;
    private String visit_time;
    private String user_name;
    private String age;
    private String phone;
    /**
     * Kept as text, like age, so values are shown as received unless the caller parses them.
     */
    private String temperature;
    private String health_code_name;
    private String functional_area_name;
    private String remark;

    public String getVisit_date() {
        return visit_date;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAge() {
        return age;
    }

    public String getPhone() {
        return phone;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getHealth_code_name() {
        return health_code_name;
    }

    public String getFunctional_area_name() {
        return functional_area_name;
    }

    public String getRemark() {
        return remark;
    }
}
