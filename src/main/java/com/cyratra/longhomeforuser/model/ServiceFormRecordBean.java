/*
 * Three-level read-only tree: the top level holds total, records and a list of MemberBean days,
 * each day holds a time and week string with a list of DataBean entries, and each entry has an
 * activity title, the charge_man name and a list of PhotoBean objects that only hold a url.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class ServiceFormRecordBean {

    /**
     * total and records are separate ints; nothing here ties them to each other or to the list
     * size.
     */
    private int total;
    private int records;
    private List<MemberBean> member;

    public int getTotal() {
        return total;
    }

    public int getRecords() {
        return records;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public static class MemberBean {

        private String time;
        private String week;
        private List<DataBean> data;

        public String getTime() {
            return time;
        }

        public String getWeek() {
            return week;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String activity_title;
            private String charge_man;
            private List<PhotoBean> live_pic;

            public String getActivity_title() {
                return activity_title;
            }

            public String getCharge_man() {
                return charge_man;
            }

            public List<PhotoBean> getLive_pic() {
                return live_pic;
            }

            public static class PhotoBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
