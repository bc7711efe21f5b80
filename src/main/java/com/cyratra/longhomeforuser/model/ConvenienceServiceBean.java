/*
 * Holds a list of a total plus member entries. Each entry has an id, date, content, project and
 * sign-in personnel count, all strings with getters only.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class ConvenienceServiceBean {

    private int total;
    private List<MemberBean> member;

    public int getTotal() {
        return total;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public static class MemberBean {

        private String id;
        private String date;
        private String content;
        private String project;
        /**
         * The count is a string and must be parsed before numeric use.
         */
        private String signin_personnel_count;

        public String getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }

        public String getProject() {
            return project;
        }

        public String getSignin_personnel_count() {
            return signin_personnel_count;
        }
    }
}
