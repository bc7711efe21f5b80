/*
 * Holds a record list of a total plus member entries. Each entry has name, id_card, photo,
 * create_dt and funName, all strings with getters only.
 */
package com.cyratra.longhomeforuser.model;

import java.util.List;

public class BlockHeatRecordBean {

    /**
     * total is its own field and can differ from member's size.
     */
    private int total;
    private List<MemberBean> member;

    public int getTotal() {
        return total;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public static class MemberBean {

        private String name;
        private String id_card;
        private String photo;
        private String create_dt;
        private String funName;

        public String getName() {
            return name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCreate_dt() {
            return create_dt;
        }

        public String getFunName() {
            return funName;
        }
    }
}
