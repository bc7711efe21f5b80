/*
 * Read-only detail record of eleven strings. use_way, pay_method and invoice each sit beside a
 * separate _name string, and ins_activity_id sits beside activity_title; nothing here keeps the
 * two members of a pair consistent.
 */
package com.cyratra.longhomeforuser.model;

public class OperatingExpensesDetailBean {

    /**
     * amount is text, so sums or comparisons need parsing that copes with null or malformed
     * values.
     */
    private String amount;
    private String use_way;
    private String use_way_name;
    private String pay_method;
    private String pay_method_name;
    private String registration_date;
    private String invoice;
    private String invoice_name;
    private String comment_alias;
    private String ins_activity_id;
    private String activity_title;

    public String getAmount() {
        return amount;
    }

    public String getUse_way() {
        return use_way;
    }

    public String getUse_way_name() {
        return use_way_name;
    }

    public String getPay_method() {
        return pay_method;
    }

    public String getPay_method_name() {
        return pay_method_name;
    }

    public String getRegistration_date() {
        return registration_date;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getInvoice_name() {
        return invoice_name;
    }

    public String getComment_alias() {
        return comment_alias;
    }

    public String getIns_activity_id() {
        return ins_activity_id;
    }

    public String getActivity_title() {
        return activity_title;
    }
}
