/*
 * Read-only list of person records with a separate total: each MemberBean holds id, username, age,
 * photo, mobile, id_card, address, type_alias, end_time and server_username, all as strings.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class ServiceRecordBean {

    /**
     * Primitive int that reads 0 when not set; the class never compares it with the member list
     * size.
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

        private String id;
        private String username;
        private String age;
        private String photo;
        private String mobile;
        private String id_card;
        private String address;
        private String type_alias;
        /**
         * end_time is text, so any ordering or expiry check needs the caller to parse it in
         * whatever format it arrives.
         */
        private String end_time;
        private String server_username;

        public String getId() {
            return id;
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

        public String getType_alias() {
            return type_alias;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getServer_username() {
            return server_username;
        }
    }
}
