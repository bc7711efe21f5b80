/*
 * Holds a member list of ElderItemBean entries. Unlike most model classes here, each entry is
 * built by a constructor that sets all seven fields at once and has no setters, so the class
 * itself never changes an entry after construction.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class ElderlyBean {

    private List<ElderItemBean> member;

    public List<ElderItemBean> getMember() {
        return member;
    }

    public static class ElderItemBean {

        private String name;
        private int type;
        private String id;
        private String statusText;
        private String phone;
        private String bedText;
        private String has_contact;

        /**
         * Six of the seven parameters are Strings and only type is an int, so passing name and id,
         * or phone and bedText, in swapped order compiles without error.
         */
        public ElderItemBean(String name, int type, String id, String statusText, String phone, String bedText, String has_contact) {
            this.name = name;
            this.type = type;
            this.id = id;
            this.statusText = statusText;
            this.phone = phone;
            this.bedText = bedText;
            this.has_contact = has_contact;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getPhone() {
            return phone;
        }

        public String getBedText() {
            return bedText;
        }

        public String getHas_contact() {
            return has_contact;
        }
    }
}
