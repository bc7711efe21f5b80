/*
 * A keyed group with text and a member list of StatisticsItemBean entries, each a key, text and
 * count string; keys at both levels are plain strings with no uniqueness check.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class StatisticsBean {

    private String key;
    private String text;
    private List<StatisticsItemBean> member;

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public List<StatisticsItemBean> getMember() {
        return member;
    }

    public static class StatisticsItemBean {

        private String key;
        private String text;
        private String count;

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }

        public String getCount() {
            return count;
        }
    }
}
