/*
 * Holds a bed regulation list in two levels. At the top is a total with member groups; each group
 * holds its own member list of people. Each person has user id, name, alarm and on_bed values,
 * plus building, floor, room and bed names. Getters only, so unset fields are null.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class BedRegulationBean {

    private int total;
    private List<BedRegulationItemBean> member;

    public int getTotal() {
        return total;
    }

    public List<BedRegulationItemBean> getMember() {
        return member;
    }

    public static class BedRegulationItemBean {

        /**
         * This nested list is also named member, so getMember returns groups at the top level and
         * people one level down.
         */
        private List<BedRegulationPeopleBean> member;

        public List<BedRegulationPeopleBean> getMember() {
            return member;
        }

        public static class BedRegulationPeopleBean {

            private String user_id;
            private String name;
            /**
             * alarm and on_bed are strings, not booleans, so callers compare their text and must
             * handle null.
             */
            private String alarm;
            private String on_bed;
            private String build_name;
            private String floor_name;
            private String room_name;
            private String bed_name;

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getAlarm() {
                return alarm;
            }

            public String getOn_bed() {
                return on_bed;
            }

            public String getBuild_name() {
                return build_name;
            }

            public String getFloor_name() {
                return floor_name;
            }

            public String getRoom_name() {
                return room_name;
            }

            public String getBed_name() {
                return bed_name;
            }
        }
    }
}
