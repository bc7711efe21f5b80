/*
 * Serializable, read-only record of six strings: name, charge_man, starttime, endtime,
 * organization_pic and organization_pic_url.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;

public class InstitutionInfoBean implements Serializable {

    private String name;
    private String charge_man;
    /**
     * Start and end are plain strings; nothing here parses them or checks their order.
     */
    private String starttime;
    private String endtime;
    private String organization_pic;
    private String organization_pic_url;

    public String getName() {
        return name;
    }

    public String getCharge_man() {
        return charge_man;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getOrganization_pic() {
        return organization_pic;
    }

    public String getOrganization_pic_url() {
        return organization_pic_url;
    }
}
