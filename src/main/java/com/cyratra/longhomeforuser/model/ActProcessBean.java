/*
 * Carries six String fields, from username to material, behind plain getters and setters that
 * store whatever they receive, null included, with no validation or copying.
 */
package com.cyratra.longhomeforuser.model;

public class ActProcessBean {
    private String username;
    private String staff_id;
    private String name_alias;
    /**
     * duration is kept as text, not a number or time type, so any arithmetic on it needs parsing
     * and a plan for null or malformed values.
     */
    private String duration;
    private String content_alias;
    private String material;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The getter and setter keep the field's underscore, as in getStaff_id, so callers and any
     * name-based binding must use that exact spelling.
     */
    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getName_alias() {
        return name_alias;
    }

    public void setName_alias(String name_alias) {
        this.name_alias = name_alias;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getContent_alias() {
        return content_alias;
    }

    public void setContent_alias(String content_alias) {
        this.content_alias = content_alias;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }
}
