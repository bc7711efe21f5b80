/*
 * One funding line with name, count, unit price and comment, each stored as a string with a getter
 * and setter. count and unit_price are text, so any total has to be parsed and multiplied by the
 * caller. Unset fields read as null.
 */
package com.cyratra.longhomeforuser.model;

public class ActFundsBean {

    private String name_alias;
    private String count;
    private String unit_price;
    private String comment_alias;

    public String getName_alias() {
        return name_alias;
    }

    public void setName_alias(String name_alias) {
        this.name_alias = name_alias;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getComment_alias() {
        return comment_alias;
    }

    public void setComment_alias(String comment_alias) {
        this.comment_alias = comment_alias;
    }
}
