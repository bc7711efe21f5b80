/*
 * Two-level list grouped by letter: total and a member list of StationItemOldBean groups, each
 * with a letter string and its own member list of StationItemOldDetailBean people. The inner and
 * outer lists both use the field name member, so getMember at each level returns a different type.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class StationOldBean {

    private int total;
    private List<StationItemOldBean> member;

    public int getTotal() {
        return total;
    }

    public List<StationItemOldBean> getMember() {
        return member;
    }

    public static class StationItemOldBean {

        /**
         * One grouping string per group; the class does not check that the people in the group
         * match it.
         */
        private String letter;
        private List<StationItemOldDetailBean> member;

        public String getLetter() {
            return letter;
        }

        public List<StationItemOldDetailBean> getMember() {
            return member;
        }

        public static class StationItemOldDetailBean {

            private String user_id;
            private String name;
            /**
             * sex and sex_name are separate strings; the class keeps them as given and does not
             * derive one from the other.
             */
            private String sex;
            private String sex_name;
            private String age;
            private String phone;
            private String id_card;
            private String photo;
            private String color;
            private String live_prop;

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getSex_name() {
                return sex_name;
            }

            public String getAge() {
                return age;
            }

            public String getPhone() {
                return phone;
            }

            public String getId_card() {
                return id_card;
            }

            public String getPhoto() {
                return photo;
            }

            public String getColor() {
                return color;
            }

            public String getLive_prop() {
                return live_prop;
            }
        }
    }
}
