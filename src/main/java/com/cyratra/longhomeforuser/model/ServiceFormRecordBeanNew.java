/*
 * Holds total, records and a list of MemberBean entries.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class ServiceFormRecordBeanNew {

    private int total;
    private int records;
    private List<MemberBean> member;

    public int getTotal() {
        return total;
    }

    public int getRecords() {
        return records;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    /**
     * Adds no members; all fields and getters come from DetailServiceRecordBean.
     */
    public static class MemberBean extends DetailServiceRecordBean {
    }
}
