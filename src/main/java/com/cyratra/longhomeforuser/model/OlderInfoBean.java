/*
 * Read-only record of name, age, mobile and photo_url strings; age stays text and needs parsing
 * for any numeric use.
 */
package com.cyratra.longhomeforuser.model;

public class OlderInfoBean {

    private String name;
    private String age;
    private String mobile;
    private String photo_url;

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto_url() {
        return photo_url;
    }
}
