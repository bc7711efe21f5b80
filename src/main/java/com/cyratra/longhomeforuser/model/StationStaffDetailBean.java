/*
 * Read-only profile of one staff member: personal details, contact, region and resiger data, a
 * serviceCount string and a list of StaffCertBean entries, each holding a name_alias and a list of
 * DynamicPicBean photos. Nothing in the class is computed; every getter returns its field as set.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class StationStaffDetailBean {

    private String name;
    /**
     * sex, nation and education each come with a matching _name string; the two are stored
     * independently and no lookup between them happens here.
     */
    private String sex;
    private String sex_name;
    private String age;
    private String birth;
    private String nation;
    private String nation_name;
    private String education;
    private String education_name;
    private String mobile;
    private String id_card;
    private String photo;
    private String position;
    /**
     * Two region groups are kept: region_id with region_merge_name and address, and
     * resiger_region_id with resiger_region_merge_name, resiger_region_address and resiger_name.
     */
    private String region_id;
    private String region_merge_name;
    private String address;
    private String resiger_region_id;
    private String resiger_region_merge_name;
    private String resiger_region_address;
    private String resiger_name;
    /**
     * A count kept as text; numeric use needs parsing, and a null or non-numeric value has to be
     * handled by the caller.
     */
    private String serviceCount;
    private List<StaffCertBean> staff_cert;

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

    public String getBirth() {
        return birth;
    }

    public String getNation() {
        return nation;
    }

    public String getNation_name() {
        return nation_name;
    }

    public String getEducation() {
        return education;
    }

    public String getEducation_name() {
        return education_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getId_card() {
        return id_card;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPosition() {
        return position;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_merge_name() {
        return region_merge_name;
    }

    public String getAddress() {
        return address;
    }

    public String getResiger_region_id() {
        return resiger_region_id;
    }

    public String getResiger_region_merge_name() {
        return resiger_region_merge_name;
    }

    public String getResiger_region_address() {
        return resiger_region_address;
    }

    public String getResiger_name() {
        return resiger_name;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public List<StaffCertBean> getStaff_cert() {
        return staff_cert;
    }

    public static class StaffCertBean {

        private String name_alias;
        private List<DynamicPicBean> photo;

        public String getName_alias() {
            return name_alias;
        }

        public List<DynamicPicBean> getPhoto() {
            return photo;
        }
    }
}
