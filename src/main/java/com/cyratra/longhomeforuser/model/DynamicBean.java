/*
 * Holds a list result of DynamicPersonalBean entries, each with text content, image references, a
 * like value and two nested lists: DynamicPersonalPushBean entries that hold only a name, and
 * DynamicComment entries that hold a name and content. Only getters exist, so values come from
 * reflective filling, and OwmDynamicBean.OwmMonthDynamic subclasses DynamicPersonalBean to reuse
 * all these fields.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class DynamicBean {

    private int total;
    private List<DynamicPersonalBean> member;

    public int getTotal() {
        return total;
    }

    public List<DynamicPersonalBean> getMember() {
        return member;
    }

    public static class DynamicPersonalBean {

        private String id;
        private String content;
        /**
         * Unlike the list fields, img is a plain array, and getImg returns that same array rather
         * than a copy, so writing to its elements changes what every caller sees.
         */
        private String[] img;
        private String cover;
        private String create_dt;
        private String create_user_photo;
        private String like;
        private List<DynamicPersonalPushBean> push_user;
        private List<DynamicComment> comment;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String[] getImg() {
            return img;
        }

        public String getCover() {
            return cover;
        }

        public String getCreate_dt() {
            return create_dt;
        }

        public String getCreate_user_photo() {
            return create_user_photo;
        }

        public String getLike() {
            return like;
        }

        public List<DynamicPersonalPushBean> getPush_user() {
            return push_user;
        }

        public List<DynamicComment> getComment() {
            return comment;
        }

        public static class DynamicPersonalPushBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class DynamicComment {

            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
