/*
 * One selectable service item. selected is the only field with a setter, so a list can toggle it
 * while id and name_alias stay as loaded.
 */
package com.cyratra.longhomeforuser.activity;

public class ServiceContentBean {

    private String id;
    private String name_alias;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName_alias() {
        return name_alias;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
