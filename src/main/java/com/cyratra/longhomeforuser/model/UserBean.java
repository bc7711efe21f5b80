/*
 * Read-only account data: ids, name, photo, role code and name, a jpushTags array and an ins_info
 * list of InsBean entries, each giving ins_id, ins_name and ins_type.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;
import java.util.List;

public class UserBean {

    private String user_id;
    private String name;
    private String photo;
    private String ins_id;
    private String region_id;
    private String role_code;
    private String role_name;
    private String[] jpushTags;
    private List<InsBean> ins_info;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getIns_id() {
        return ins_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRole_code() {
        return role_code;
    }

    public String getRole_name() {
        return role_name;
    }

    /**
     * Returns the array itself, so changes a caller makes to its elements are visible through this
     * bean.
     */
    public String[] getJpushTags() {
        return jpushTags;
    }

    public List<InsBean> getIns_info() {
        return ins_info;
    }

    /**
     * Serializable while UserBean is not, so an InsBean can be serialized alone but a whole
     * UserBean cannot.
     */
    public static class InsBean implements Serializable {

        private String ins_id;
        private String ins_name;
        private String ins_type;

        public String getIns_id() {
            return ins_id;
        }

        public String getIns_name() {
            return ins_name;
        }

        public String getIns_type() {
            return ins_type;
        }
    }
}
