/*
 * Holds the detail of one record: date, project, content and person_in_charge strings, three
 * DynamicPicBean lists for images, doctor_signature and volunteer_signature, and a
 * signin_personnel_list. Each SigninPersonnelListBean entry holds user_id, name, age, sex and
 * service_nature, each of the last two beside a matching _name string, plus a text_value and its
 * own signature list of DynamicPicBean.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class MedicalDetailBean {

    private String date;
    private String project;
    private String content;
    private String person_in_charge;
    private List<DynamicPicBean> images;
    /**
     * Signatures are lists of file entries, not single images, so code that expects one signature
     * must handle zero or several entries, and null when unset.
     */
    private List<DynamicPicBean> doctor_signature;
    private List<DynamicPicBean> volunteer_signature;
    private List<SigninPersonnelListBean> signin_personnel_list;

    public String getDate() {
        return date;
    }

    public String getProject() {
        return project;
    }

    public String getContent() {
        return content;
    }

    public String getPerson_in_charge() {
        return person_in_charge;
    }

    public List<DynamicPicBean> getImages() {
        return images;
    }

    public List<DynamicPicBean> getDoctor_signature() {
        return doctor_signature;
    }

    public List<DynamicPicBean> getVolunteer_signature() {
        return volunteer_signature;
    }

    public List<SigninPersonnelListBean> getSignin_personnel_list() {
        return signin_personnel_list;
    }

    public static class SigninPersonnelListBean {

        private String user_id;
        private String name;
        /**
         * sex and sex_name, like service_nature and service_nature_name, are stored separately,
         * and neither is derived from the other here.
         */
        private String sex;
        private String sex_name;
        private String age;
        private String service_nature;
        private String service_nature_name;
        private String text_value;
        private List<DynamicPicBean> signature;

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

        public String getService_nature() {
            return service_nature;
        }

        public String getService_nature_name() {
            return service_nature_name;
        }

        public String getText_value() {
            return text_value;
        }

        public List<DynamicPicBean> getSignature() {
            return signature;
        }
    }
}
