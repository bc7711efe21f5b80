/*
 * Plain data holder pairing a device (imei, sn) with a name and photo, breathing and heart values
 * each with a separate unit string, and an out-of-bed time. All are Strings with accessors and no
 * logic.
 */
package com.cyratra.longhomeforuser.model;

public class LongProtectBean {
    private String id;
    private String imei;
    /**
     * Each reading and its unit are separate strings; nothing here combines them or checks that a
     * unit is present when a value is.
     */
    private String breathe;
    private String breathe_unit;
    private String heart;
    private String heart_unit;
    private String name;
    private String photo;
    private String sn;
    /**
     * out_bed_time is kept as an unparsed string.
     */
    private String out_bed_time;

    public String getOut_bed_time() {
        return out_bed_time;
    }

    public void setOut_bed_time(String out_bed_time) {
        this.out_bed_time = out_bed_time;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getBreathe() {
        return breathe;
    }

    public void setBreathe(String breathe) {
        this.breathe = breathe;
    }

    public String getBreathe_unit() {
        return breathe_unit;
    }

    /**
     * The parameter is spelled breath_unit, but it writes breathe_unit.
     */
    public void setBreathe_unit(String breath_unit) {
        this.breathe_unit = breath_unit;
    }

    public String getHeart() {
        return heart;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public String getHeart_unit() {
        return heart_unit;
    }

    public void setHeart_unit(String heart_unit) {
        this.heart_unit = heart_unit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
