/*
 * Two-level key and text structure: the outer key and text head a member list whose MemberBean
 * entries each hold their own key and text, and the levels are linked only by containment.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class LedgerBean {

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

        private String key;
        private String text;

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }
    }
}
