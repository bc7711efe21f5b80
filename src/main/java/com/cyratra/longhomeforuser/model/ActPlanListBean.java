/*
 * Holds an activity plan list grouped by time: a total plus member items, each with a time string
 * and a list of entries. Each entry gives an id, title, logo, place, start and end times and
 * acture_people. Only getters exist, so unset values read as null, or 0 for total.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class ActPlanListBean {

    private int total;
    private List<ActPlanListItemBean> member;

    public int getTotal() {
        return total;
    }

    public List<ActPlanListItemBean> getMember() {
        return member;
    }

    /**
     * Each item groups entries under one time string; the grouping comes in as given and is not
     * computed here.
     */
    public static class ActPlanListItemBean {

        private String time;
        private List<ActPlanMonthListBean> data;

        public String getTime() {
            return time;
        }

        public List<ActPlanMonthListBean> getData() {
            return data;
        }

        public static class ActPlanMonthListBean {

            private String id;
            private String activity_title;
            private String logo;
            private String place;
            private String start_time;
            private String end_time;
            /**
             * acture_people is a string, so numeric use needs parsing and must allow for null or
             * non-digit text.
             */
            private String acture_people;

            public String getId() {
                return id;
            }

            public String getActivity_title() {
                return activity_title;
            }

            public String getLogo() {
                return logo;
            }

            public String getPlace() {
                return place;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getActure_people() {
                return acture_people;
            }
        }
    }
}
