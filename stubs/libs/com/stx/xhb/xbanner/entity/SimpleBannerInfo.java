// Stand-in for XBanner: base class for banner models; getXBannerUrl gives the page's image address.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
