/*
 * Read-only record of key, text, logo, tips and link strings; it shares no supertype with
 * InsFunctionBean, although it repeats four of its fields.
 */
package com.cyratra.longhomeforuser.model;

public class JobBean {

    private String key;
    private String text;
    private String logo;
    private String tips;
    private String link;

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public String getLogo() {
        return logo;
    }

    public String getTips() {
        return tips;
    }

    public String getLink() {
        return link;
    }
}
