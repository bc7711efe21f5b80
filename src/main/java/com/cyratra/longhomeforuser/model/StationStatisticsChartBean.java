/*
 * Chart data: a text title and a member list of text and count pairs, with counts as strings that
 * need parsing before numeric use.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class StationStatisticsChartBean {

    private String text;
    private List<MemberBean> member;

    public String getText() {
        return text;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public static class MemberBean {

        private String text;
        private String count;

        public String getText() {
            return text;
        }

        public String getCount() {
            return count;
        }
    }
}
