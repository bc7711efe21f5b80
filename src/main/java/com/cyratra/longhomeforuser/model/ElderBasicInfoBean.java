/*
 * Holds a list result whose MemberBean entries each describe one record. Each entry has shared
 * fields (id, create_dt and three interview fields) plus two parallel sets of person fields, one
 * set suffixed 1 and the other suffixed 2. Each set has identifiers, demographic and contact
 * strings, chronic-disease and allergy text, a contact list and an image list. MemberBean is
 * Serializable, and so are its element types ElderContactBean and DynamicPicBean, so serializing
 * an entry does not stop at those elements. The outer class is not Serializable and exposes only
 * total and the member list.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;
import java.util.List;

public class ElderBasicInfoBean {

    private int total;
    private List<MemberBean> member;

    public int getTotal() {
        return total;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    /**
     * Because it is static, it holds no reference to the enclosing ElderBasicInfoBean and can be
     * serialized on its own.
     */
    public static class MemberBean implements Serializable {

        private String id;
        private String create_dt;
        private String interview_time;
        private String interview_goal;
        private String interview_record;
        /**
         * Fields ending in 1 belong to the first set and those ending in 2 to the second; each
         * getter returns only its own field, so code that handles both sets must call the matching
         * suffix and not mix them.
         */
        private String user_id1;
        private String user_id2;
        private String no1;
        private String name1;
        private String sex1_name;
        private String age1;
        private String phone1;
        private String address1;
        private String base_info1;
        /**
         * Kept as a String, like every person field here except the two lists, so a yes/no test
         * must compare text rather than read a boolean.
         */
        private String has_chronic_diseases1;
        private String chronic_diseases1;
        private String allergy1;
        private List<Contacts1Bean> contacts1;
        private String relevant_description1;
        private List<DynamicPicBean> images1;
        private String no2;
        private String name2;
        private String sex2_name;
        private String age2;
        private String phone2;
        private String address2;
        private String base_info2;
        private String has_chronic_diseases2;
        private String chronic_diseases2;
        private String allergy2;
        private List<Contacts2Bean> contacts2;
        private String relevant_description2;
        private List<DynamicPicBean> images2;

        public String getId() {
            return id;
        }

        public String getCreate_dt() {
            return create_dt;
        }

        public String getInterview_time() {
            return interview_time;
        }

        public String getInterview_goal() {
            return interview_goal;
        }

        public String getInterview_record() {
            return interview_record;
        }

        public String getUser_id1() {
            return user_id1;
        }

        public String getUser_id2() {
            return user_id2;
        }

        public String getNo1() {
            return no1;
        }

        public String getName1() {
            return name1;
        }

        public String getSex1_name() {
            return sex1_name;
        }

        public String getAge1() {
            return age1;
        }

        public String getPhone1() {
            return phone1;
        }

        public String getAddress1() {
            return address1;
        }

        public String getBase_info1() {
            return base_info1;
        }

        public String getHas_chronic_diseases1() {
            return has_chronic_diseases1;
        }

        public String getChronic_diseases1() {
            return chronic_diseases1;
        }

        public String getAllergy1() {
            return allergy1;
        }

        public List<Contacts1Bean> getContacts1() {
            return contacts1;
        }

        public String getRelevant_description1() {
            return relevant_description1;
        }

        public List<DynamicPicBean> getImages1() {
            return images1;
        }

        public String getNo2() {
            return no2;
        }

        public String getName2() {
            return name2;
        }

        public String getSex2_name() {
            return sex2_name;
        }

        public String getAge2() {
            return age2;
        }

        public String getPhone2() {
            return phone2;
        }

        public String getAddress2() {
            return address2;
        }

        public String getBase_info2() {
            return base_info2;
        }

        public String getHas_chronic_diseases2() {
            return has_chronic_diseases2;
        }

        public String getChronic_diseases2() {
            return chronic_diseases2;
        }

        public String getAllergy2() {
            return allergy2;
        }

        public List<Contacts2Bean> getContacts2() {
            return contacts2;
        }

        public String getRelevant_description2() {
            return relevant_description2;
        }

        public List<DynamicPicBean> getImages2() {
            return images2;
        }

        /**
         * Contacts1Bean and Contacts2Bean add no members to ElderContactBean and differ only as
         * types, so a method taking ElderContactBean accepts elements of either list, while
         * List<Contacts1Bean> and List<Contacts2Bean> are not assignable to each other.
         */
        public static class Contacts1Bean extends ElderContactBean {
        }

        public static class Contacts2Bean extends ElderContactBean {
        }
    }
}
