/*
 * Pairs a processId with a nested UserInfoBean that holds user_id, username, age and photo. Only
 * the nested class is Serializable, and because it is static it can be serialized without the
 * outer InServiceBean.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;

public class InServiceBean {

    private String processId;
    private UserInfoBean userInfo;

    public String getProcessId() {
        return processId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean implements Serializable {

        private String user_id;
        private String username;
        private String age;
        private String photo;

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getAge() {
            return age;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
