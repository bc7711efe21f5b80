/*
 * Data holder whose coded fields mostly come in pairs: a value and a *_name counterpart, each
 * stored separately with its own getter and setter and no logic linking them. Every field is a
 * String except family_population, an int that reads 0 when unset, and userContack, a list of
 * static nested UserContackBean records. Nothing is derived; age, for example, is stored beside
 * birth and not computed from it.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

/**
 * 补充老人信息接口请求数据Bean
 */
public class StationDetailBean {
    private String user_id;//用户id
    private String name;//用户名称
    private String sex;//性别
    private String sex_name;//性别名称
    /**
     * birth and age are independent strings; setting one leaves the other as it was, so a caller
     * that changes birth must also set age if the two are to agree.
     */
    private String birth;//出生年月
    private String age;//年龄
    private String nation;//民族
    private String nation_name;//民族名称
    /**
     * region_id, region_merge_name, code and address form one group, separate from the three
     * resiger_region_* fields below; nothing copies one group into the other.
     */
    private String region_id;
    private String region_merge_name;
    private String code;
    private String address;
    private String mobile;//手机
    /**
     * id_card is held as given, with no format or checksum check here.
     */
    private String id_card;//身份证
    private String blood_type;//血型
    private String blood_type_name;//血型
    private String occupation;//过去经济状况
    private String occupation_name;//过去经济状况名称
    private String permanent_type;//户籍类型
    private String permanent_type_name;//户籍类型名称
    /**
     * Region fields under the resiger prefix; the accessors keep that spelling, so callers must
     * use getResiger_* and setResiger_*.
     */
    private String resiger_region_id;
    private String resiger_region_merge_name;
    /**
     * marriage_name is declared here, but marriage, its coded pair, is declared further down; they
     * are set independently.
     */
    private String marriage_name;//婚姻状态
    private String resiger_region_address;
    /**
     * The only numeric field: an int that is 0 until set, so an unset value and a real zero cannot
     * be told apart, and a value that does not fit an int cannot be stored.
     */
    private int family_population;//家族总人口
    /**
     * Both incomes are strings, so sums or comparisons need parsing first.
     */
    private String my_annual_income;//自己年收入
    private String family_annual_income;//全家年收入
    private String live_prop;//居住性质
    private String live_prop_name;//居住性质
    private String medica_insurance;//医疗保险
    private String medica_insurance_name;//医疗保险
    private String education;//文化程度
    private String education_name;//文化程度
    private String self_care_ability;//自理能力
    private String self_care_ability_name;//自理能力
    /**
     * disability and disability_name are stored separately like the other pairs; setting one
     * leaves the other unchanged.
     */
    private String disability;//是否残疾
    private String disability_name;//残疾类型
    private String live_type;//居住方式
    private String live_type_name;//居住方式
    /**
     * marriage is the coded counterpart of marriage_name declared above.
     */
    private String marriage;//婚姻
    /**
     * demand and demand_name have no label but follow the same code and name pairing.
     */
    private String demand;
    private String demand_name;
    /**
     * type_alias and type_alias_name share one label and are stored as a pair like the rest.
     */
    private String type_alias;//优抚对象类型
    private String type_alias_name;//优抚对象类型
    /**
     * healthy_id is a plain string reference; nothing here loads or checks the record it points
     * to.
     */
    private String healthy_id;//健康档案ID
    /**
     * Photo and signature each pair a reference string with a separate name string; nothing here
     * checks that both are present.
     */
    private String photo;//头像
    private String photo_name;//头像名称
    private String sign_url;//签名
    private String sign_name;//签名名称

    /**
     * Contact list, null until setUserContack is called.
     */
    private List<UserContackBean> userContack;

    /**
     * Returns the stored age string; it is never recalculated from birth.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto_name() {
        return photo_name;
    }

    public void setPhoto_name(String photo_name) {
        this.photo_name = photo_name;
    }

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    public String getSign_name() {
        return sign_name;
    }

    public void setSign_name(String sign_name) {
        this.sign_name = sign_name;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getDemand_name() {
        return demand_name;
    }

    public void setDemand_name(String demand_name) {
        this.demand_name = demand_name;
    }

    public String getResiger_region_merge_name() {
        return resiger_region_merge_name;
    }

    /**
     * Independent of setResiger_region_id; updating one leaves the other as it was.
     */
    public void setResiger_region_merge_name(String resiger_region_merge_name) {
        this.resiger_region_merge_name = resiger_region_merge_name;
    }

    public String getResiger_region_id() {
        return resiger_region_id;
    }

    public void setResiger_region_id(String resiger_region_id) {
        this.resiger_region_id = resiger_region_id;
    }

    public String getResiger_region_address() {
        return resiger_region_address;
    }

    public void setResiger_region_address(String resiger_region_address) {
        this.resiger_region_address = resiger_region_address;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex_name() {
        return sex_name;
    }

    public void setSex_name(String sex_name) {
        this.sex_name = sex_name;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNation_name() {
        return nation_name;
    }

    public void setNation_name(String nation_name) {
        this.nation_name = nation_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    /**
     * Changing region_id does not update region_merge_name, so callers set both.
     */
    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_merge_name() {
        return region_merge_name;
    }

    public void setRegion_merge_name(String region_merge_name) {
        this.region_merge_name = region_merge_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getBlood_type() {
        return blood_type;
    }

    public void setBlood_type(String blood_type) {
        this.blood_type = blood_type;
    }

    public String getBlood_type_name() {
        return blood_type_name;
    }

    public void setBlood_type_name(String blood_type_name) {
        this.blood_type_name = blood_type_name;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOccupation_name() {
        return occupation_name;
    }

    public void setOccupation_name(String occupation_name) {
        this.occupation_name = occupation_name;
    }

    public String getPermanent_type() {
        return permanent_type;
    }

    public void setPermanent_type(String permanent_type) {
        this.permanent_type = permanent_type;
    }

    public String getPermanent_type_name() {
        return permanent_type_name;
    }

    public void setPermanent_type_name(String permanent_type_name) {
        this.permanent_type_name = permanent_type_name;
    }

    /**
     * Returns 0 for a bean whose population was never set.
     */
    public int getFamily_population() {
        return family_population;
    }

    /**
     * Accepts any int, including negative values; no range check is applied.
     */
    public void setFamily_population(int family_population) {
        this.family_population = family_population;
    }

    public String getMy_annual_income() {
        return my_annual_income;
    }

    public void setMy_annual_income(String my_annual_income) {
        this.my_annual_income = my_annual_income;
    }

    public String getFamily_annual_income() {
        return family_annual_income;
    }

    public void setFamily_annual_income(String family_annual_income) {
        this.family_annual_income = family_annual_income;
    }

    public String getLive_prop() {
        return live_prop;
    }

    public void setLive_prop(String live_prop) {
        this.live_prop = live_prop;
    }

    public String getLive_prop_name() {
        return live_prop_name;
    }

    public void setLive_prop_name(String live_prop_name) {
        this.live_prop_name = live_prop_name;
    }

    public String getMedica_insurance() {
        return medica_insurance;
    }

    public void setMedica_insurance(String medica_insurance) {
        this.medica_insurance = medica_insurance;
    }

    public String getMedica_insurance_name() {
        return medica_insurance_name;
    }

    public void setMedica_insurance_name(String medica_insurance_name) {
        this.medica_insurance_name = medica_insurance_name;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation_name() {
        return education_name;
    }

    public void setEducation_name(String education_name) {
        this.education_name = education_name;
    }

    public String getSelf_care_ability() {
        return self_care_ability;
    }

    public void setSelf_care_ability(String self_care_ability) {
        this.self_care_ability = self_care_ability;
    }

    public String getSelf_care_ability_name() {
        return self_care_ability_name;
    }

    public void setSelf_care_ability_name(String self_care_ability_name) {
        this.self_care_ability_name = self_care_ability_name;
    }

    public String getDisability() {
        return disability;
    }

    public void setDisability(String disability) {
        this.disability = disability;
    }

    public String getDisability_name() {
        return disability_name;
    }

    public void setDisability_name(String disability_name) {
        this.disability_name = disability_name;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public String getLive_type_name() {
        return live_type_name;
    }

    public void setLive_type_name(String live_type_name) {
        this.live_type_name = live_type_name;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMarriage_name() {
        return marriage_name;
    }

    public void setMarriage_name(String marriage_name) {
        this.marriage_name = marriage_name;
    }

    public String getHealthy_id() {
        return healthy_id;
    }

    public void setHealthy_id(String healthy_id) {
        this.healthy_id = healthy_id;
    }

    public String getType_alias() {
        return type_alias;
    }

    public void setType_alias(String type_alias) {
        this.type_alias = type_alias;
    }

    public String getType_alias_name() {
        return type_alias_name;
    }

    public void setType_alias_name(String type_alias_name) {
        this.type_alias_name = type_alias_name;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing contacts through it
     * changes this bean.
     */
    public List<UserContackBean> getUserContack() {
        return userContack;
    }

    /**
     * Stores the caller's list by reference: later changes to that list show up here, and passing
     * null clears the contacts.
     */
    public void setUserContack(List<UserContackBean> userContack) {
        this.userContack = userContack;
    }

    /**
     * Static nested class, so contacts are created without an enclosing StationDetailBean, unlike
     * the inner classes of EntryApprovalDetailBean.
     */
    public static class UserContackBean {
        private String id;//联系人ID
        private String contact_name;//联系人姓名
        private String contact_tel;//联系人电话
        private String relation;//与老人关系
        /**
         * relation and relation_name follow the same pair pattern; relation_name has no label and
         * is set separately.
         */
        private String relation_name;

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        /**
         * contact_tel is stored as given, with no phone format check.
         */
        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getRelation_name() {
            return relation_name;
        }

        public void setRelation_name(String relation_name) {
            this.relation_name = relation_name;
        }
    }
}
