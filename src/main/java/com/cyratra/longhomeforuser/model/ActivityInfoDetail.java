/*
 * Carries one activity's details: title, place, undertaker, organizer, co_organizer and
 * charge_man. It also holds type_alias and prop, each with a display name, plus target, start and
 * end times and risk_control. funds is a list of ActFundsBean lines and process a list of
 * ActProcessBean entries. Getters only, so unset values are null.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class ActivityInfoDetail {

    private String activity_title;
    private String place;
    private String undertaker;
    private String organizer;
    private String co_organizer;
    private String charge_man;
    /**
     * type_alias and prop are each paired with a _name field. The raw value and its display text
     * are stored separately and are not checked against each other.
     */
    private String type_alias;
    private String type_alias_name;
    private String prop;
    private String prop_name;
    private String target;
    private String start_time;
    private String end_time;
    private String risk_control;
    /**
     * The list has no setter here and is null when unset. Its ActFundsBean elements do have
     * setters, so they can be changed after being read.
     */
    private List<ActFundsBean> funds;
    private List<ActProcessBean> process;

    public String getActivity_title() {
        return activity_title;
    }

    public String getPlace() {
        return place;
    }

    public String getUndertaker() {
        return undertaker;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getCo_organizer() {
        return co_organizer;
    }

    public String getCharge_man() {
        return charge_man;
    }

    public String getType_alias() {
        return type_alias;
    }

    public String getType_alias_name() {
        return type_alias_name;
    }

    public String getProp() {
        return prop;
    }

    public String getProp_name() {
        return prop_name;
    }

    public String getTarget() {
        return target;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getRisk_control() {
        return risk_control;
    }

    public List<ActFundsBean> getFunds() {
        return funds;
    }

    public List<ActProcessBean> getProcess() {
        return process;
    }
}
