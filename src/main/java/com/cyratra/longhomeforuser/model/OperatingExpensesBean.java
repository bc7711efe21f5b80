/*
 * Holds a list result grouped on two levels: each MemberBean has a date and a week string and a
 * data list of DataBean entries, and each DataBean has an id, an amount, a use_way code and
 * display strings. Only getters exist, so all values come from reflective filling.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class OperatingExpensesBean {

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

            private String id;
            private String amount;
            /**
             * An int here but a String in OperatingExpensesDetailBean, so the two cannot be
             * compared directly; an unset value reads as 0, the same as a real 0.
             */
            private int use_way;
            private String use_way_name;
            private String pay_method_name;
            private String create_time;
            private String invoice;

            public String getId() {
                return id;
            }

            public String getAmount() {
                return amount;
            }

            public int getUse_way() {
                return use_way;
            }

            public String getUse_way_name() {
                return use_way_name;
            }

            public String getPay_method_name() {
                return pay_method_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getInvoice() {
                return invoice;
            }
        }
    }
}
