/*
 * Same top-level shape as ServiceFormRecordBean, but each MemberBean day holds a serviceList where
 * every entry names a username and lists OptionListBean items; each option pairs option_name with
 * parent_option_name and carries its photos as DynamicPicBean objects. Reaching a photo takes four
 * list steps: member, serviceList, optionList, photo.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class ServiceFormRecordBean2 {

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
        private List<ServiceListBean> serviceList;

        public String getTime() {
            return time;
        }

        public String getWeek() {
            return week;
        }

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public static class ServiceListBean {

            private String username;
            private List<OptionListBean> optionList;

            public String getUsername() {
                return username;
            }

            public List<OptionListBean> getOptionList() {
                return optionList;
            }

            public static class OptionListBean {

                /**
                 * parent_option_name is a plain string, not a reference, so grouping options under
                 * a parent has to be done by the caller comparing names.
                 */
                private String parent_option_name;
                private String option_name;
                private List<DynamicPicBean> photo;

                public String getParent_option_name() {
                    return parent_option_name;
                }

                public String getOption_name() {
                    return option_name;
                }

                public List<DynamicPicBean> getPhoto() {
                    return photo;
                }
            }
        }
    }
}
