/*
 * Holds a record list grouped by day: a total plus member entries, each with a date, a week and a
 * list of DataBean records. Each record carries honor and registration names and photos, comment
 * text and a list of PhotoBean URLs. There are getters only and no constructor, so every value
 * stays at its Java default until filled by other means: null for strings and lists, 0 for total.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class APtitudeRecordBean {

    /**
     * total is a separate field and is not derived from member's size, so the two can differ.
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

        private String date;
        private String week;
        private List<DataBean> data;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String honor_name;
            private String honor_photo;
            private String registration_name;
            private String registration_photo;
            private String comment_alias;
            /**
             * photo may be null rather than empty, so check it before iterating.
             */
            private List<PhotoBean> photo;

            public String getHonor_name() {
                return honor_name;
            }

            public String getHonor_photo() {
                return honor_photo;
            }

            public String getRegistration_name() {
                return registration_name;
            }

            public String getRegistration_photo() {
                return registration_photo;
            }

            public String getComment_alias() {
                return comment_alias;
            }

            public List<PhotoBean> getPhoto() {
                return photo;
            }

            /**
             * Wraps a single url, so each photo is an object in the list rather than a plain
             * string.
             */
            public static class PhotoBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
