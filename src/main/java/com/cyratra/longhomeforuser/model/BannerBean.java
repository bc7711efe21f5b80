/*
 * Describes one banner entry and feeds it to the XBanner view by extending SimpleBannerInfo.
 */
package com.cyratra.longhomeforuser.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class BannerBean extends SimpleBannerInfo {

    private String subject;
    private String logo;
    private String url;
    private String pub_time;
    private String adv_type_name;

    /**
     * Returns logo rather than url, so the banner image comes from logo and url is left for the
     * caller to use.
     */
    @Override
    public String getXBannerUrl() {
        return logo;
    }

    public String getSubject() {
        return subject;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getAdv_type_name() {
        return adv_type_name;
    }
}
