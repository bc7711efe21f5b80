/*
 * Models a three-level result: an int total, a list of MemberBean entries that each pair a data
 * string with a list of InfoBean records, and InfoBean records that each carry person fields plus
 * a photo list. Only getters exist and nothing shown assigns the fields, so they hold whatever
 * reflective filling puts there and stay null, or 0 for total, until then.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class DoctorMeasureRecordBean {

    /**
     * An unset total reads as 0, which looks the same as a real zero count.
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

        private String data;
        private List<InfoBean> info;

        public String getData() {
            return data;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {

            private String id;
            private String userId;
            private String name;
            private String age;
            private String mobile;
            private String idCard;
            private String address;
            private String createDt;
            private String typeAlias;
            /**
             * Uses DynamicPicBean, so each photo is an entry with url, fileName and name rather
             * than a bare string.
             */
            private List<DynamicPicBean> photo;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getAge() {
                return age;
            }

            public String getMobile() {
                return mobile;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getAddress() {
                return address;
            }

            public String getCreateDt() {
                return createDt;
            }

            public String getTypeAlias() {
                return typeAlias;
            }

            public List<DynamicPicBean> getPhoto() {
                return photo;
            }
        }
    }
}
