/*
 * Holds statistics for one activity: title, start and end times, prop and type_alias with display
 * names, place, people count and content text. It also has two DynamicPicBean picture lists and a
 * list of signed-in people. There are getters only, so each list is null rather than empty when
 * absent and should be checked before looping.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class ActivityStatisticsBean {

    private String activity_title;
    private String start_time;
    private String end_time;
    private String prop;
    private String prop_name;
    private String type_alias;
    private String type_alias_name;
    private String place;
    /**
     * acture_people is a string, so it must be parsed before being compared or summed.
     */
    private String acture_people;
    private String content_alias;
    /**
     * live_pic and staff_sign_pic share the DynamicPicBean type, so the same picture handling can
     * serve both lists.
     */
    private List<DynamicPicBean> live_pic;
    private List<DynamicPicBean> staff_sign_pic;
    private List<SigninPersonnelListBean> signinPersonnelList;

    public String getActivity_title() {
        return activity_title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getProp() {
        return prop;
    }

    public String getProp_name() {
        return prop_name;
    }

    public String getType_alias() {
        return type_alias;
    }

    public String getType_alias_name() {
        return type_alias_name;
    }

    public String getPlace() {
        return place;
    }

    public String getActure_people() {
        return acture_people;
    }

    public String getContent_alias() {
        return content_alias;
    }

    public List<DynamicPicBean> getLive_pic() {
        return live_pic;
    }

    public List<DynamicPicBean> getStaff_sign_pic() {
        return staff_sign_pic;
    }

    public List<SigninPersonnelListBean> getSigninPersonnelList() {
        return signinPersonnelList;
    }

    /**
     * One signed-in person. sex holds the raw value and sex_name its display text. age and user_id
     * are strings, so numeric comparisons need parsing.
     */
    public static class SigninPersonnelListBean {

        private String user_id;
        private String name;
        private String sex;
        private String sex_name;
        private String age;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getSex_name() {
            return sex_name;
        }

        public String getAge() {
            return age;
        }
    }
}
