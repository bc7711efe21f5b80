/*
 * Holds a list result of Serializable MemberBean entries, each a flat set of nine strings for one
 * person record: identifiers, age, a single photo string, contact and address fields, a count and
 * a type_alias. Only getters exist, so values come from reflective filling and stay null until
 * set.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;
import java.util.List;

public class ElderServiceBean {

    private int total;
    private List<MemberBean> member;

    public int getTotal() {
        return total;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public static class MemberBean implements Serializable {

        private String user_id;
        private String username;
        private String age;
        private String photo;
        private String mobile;
        private String id_card;
        private String address;
        /**
         * count and age are Strings, so any numeric use needs parsing that handles null or
         * non-numeric text.
         */
        private String count;
        private String type_alias;

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getAge() {
            return age;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getId_card() {
            return id_card;
        }

        public String getAddress() {
            return address;
        }

        public String getCount() {
            return count;
        }

        public String getType_alias() {
            return type_alias;
        }
    }
}
