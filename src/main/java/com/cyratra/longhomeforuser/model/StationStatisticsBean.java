/*
 * One statistics group with key and text, and a member list whose entries each carry id, key,
 * text, a count string and a unit string.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class StationStatisticsBean {

    private String key;
    private String text;
    private List<MemberBean> member;

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public static class MemberBean {

        private String id;
        private String key;
        private String text;
        private String count;
        /**
         * unit is kept apart from count, so joining them for display is left to the caller.
         */
        private String unit;

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }

        public String getCount() {
            return count;
        }

        public String getUnit() {
            return unit;
        }
    }
}
