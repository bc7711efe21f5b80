/*
 * Statistics page model: a title, a list of InfoBean name and count pairs, and a street_rank table
 * whose head list holds column headers and whose member rows give region_id, name and count.
 * Counts are strings throughout.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class StationDefiniteStatisticsBean {

    private String title;
    private List<InfoBean> info;
    private StreetRankBean street_rank;

    public String getTitle() {
        return title;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public StreetRankBean getStreet_rank() {
        return street_rank;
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

    public static class StreetRankBean {

        /**
         * Header texts only; nothing ties the number of head entries to the three fields each
         * MemberBean row offers, so matching columns to fields is up to the caller.
         */
        private List<String> head;
        private List<MemberBean> member;

        public List<String> getHead() {
            return head;
        }

        public List<MemberBean> getMember() {
            return member;
        }

        public static class MemberBean {

            private String region_id;
            private String name;
            private String count;

            public String getRegion_id() {
                return region_id;
            }

            public String getName() {
                return name;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
