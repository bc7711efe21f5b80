/*
 * Entry with title, icon and url strings, all read-only, plus a select flag that starts false and
 * is the only field with a setter.
 */
package com.cyratra.longhomeforuser.model;

public class XZSLoginBean {

    private String title;
    private String icon;
    private String url;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
