/*
 * Describes one service record. It holds username, age, photo and face_photo, server_username,
 * start and end times, and optionList entries that each have a name, parent name and photo.
 * Getters only, so unset values are null.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;
import java.util.List;

/**
 * This class and OptionListBean both implement Serializable, so a record and its options can be
 * serialized together if the runtime List type supports it too.
 */
public class DetailServiceRecordBean implements Serializable {

    private String username;
    private String age;
    private String photo;
    private String face_photo;
    private String server_username;
    private String start_time;
    private String end_time;
    private List<OptionListBean> optionList;

    public String getUsername() {
        return username;
    }

    public String getAge() {
        return age;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFace_photo() {
        return face_photo;
    }

    public String getServer_username() {
        return server_username;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public static class OptionListBean implements Serializable {

        private String name;
        private String parent_name;
        private String photo;

        public String getName() {
            return name;
        }

        public String getParent_name() {
            return parent_name;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
