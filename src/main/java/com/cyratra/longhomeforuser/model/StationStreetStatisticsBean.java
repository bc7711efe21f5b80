/*
 * Combines a title, a list of InfoBean name and count pairs and a single MemberBeanX, which in
 * turn holds a total and a list of MemberBean places with ins_id, name, photo, tel, address, lat,
 * lng, distance and count.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;
import java.util.List;

public class StationStreetStatisticsBean {

    private String title;
    private List<InfoBean> info;
    private MemberBeanX member;

    public String getTitle() {
        return title;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public MemberBeanX getMember() {
        return member;
    }

    public static class InfoBean {

        private String name;
        private String count;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }

    /**
     * member at the top level is this single wrapper object, not a list; the list sits one level
     * down inside it.
     */
    public static class MemberBeanX {

        private int total;
        private List<MemberBean> member;

        public int getTotal() {
            return total;
        }

        public List<MemberBean> getMember() {
            return member;
        }

        /**
         * Only this nested class implements Serializable, so its instances can go through Java
         * serialization on their own; that works because every field is a String.
         */
        public static class MemberBean implements Serializable {

            private String ins_id;
            private String name;
            private String photo;
            private String tel;
            private String address;
            /**
             * Coordinates and distance are strings, so any map or distance use needs parsing
             * first.
             */
            private String lat;
            private String lng;
            private String distance;
            private String count;

            public String getIns_id() {
                return ins_id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getDistance() {
                return distance;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
