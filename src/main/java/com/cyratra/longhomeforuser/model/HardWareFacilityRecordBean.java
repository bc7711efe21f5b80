/*
 * Holds a list result with two separate int counters, total and records, and MemberBean entries of
 * five strings: id, name_alias, purpose, charge_man and create_dt.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class HardWareFacilityRecordBean {

    private int total;
    /**
     * Independent of total and of the member list's size; both ints read as 0 when never set.
     */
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

        private String id;
        private String name_alias;
        private String purpose;
        private String charge_man;
        private String create_dt;

        public String getId() {
            return id;
        }

        public String getName_alias() {
            return name_alias;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getCharge_man() {
            return charge_man;
        }

        public String getCreate_dt() {
            return create_dt;
        }
    }
}
