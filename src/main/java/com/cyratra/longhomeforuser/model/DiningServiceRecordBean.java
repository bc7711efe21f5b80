/*
 * Holds a total plus member entries, each a month string with the list of date strings under it.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class DiningServiceRecordBean {

    private int total;
    private List<MemberBean> member;

    public int getTotal() {
        return total;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public static class MemberBean {

        private String month;
        private List<String> dates;

        public String getMonth() {
            return month;
        }

        public List<String> getDates() {
            return dates;
        }
    }
}
