/*
 * Models a grouped listing: a total count plus a list of MemberBean groups, each carrying a
 * datetime string and its own list of ItemListBean rows with per-person fields. Callers walk
 * member, then item_list, to reach the rows.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class RegistrationBean {

    /**
     * An int field, so it reads 0 rather than null when never set; the class stores it apart from
     * the list and never derives it from the list sizes.
     */
    private int total;
    private List<MemberBean> member;

    public int getTotal() {
        return total;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public static class MemberBean {

        private String datetime;
        private List<ItemListBean> item_list;

        public String getDatetime() {
            return datetime;
        }

        public List<ItemListBean> getItem_list() {
            return item_list;
        }

        /**
         * All person fields, including age and temperature, are strings, so any numeric use needs
         * parsing by the caller.
         */
        public static class ItemListBean {

            private String id;
            private String user_name;
            private String age;
            private String phone;
            private String temperature;
            private String functional_area_name;

            public String getId() {
                return id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getAge() {
                return age;
            }

            public String getPhone() {
                return phone;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getFunctional_area_name() {
                return functional_area_name;
            }
        }
    }
}
